/*
 * Accepts only readable subdirectories whose names end with the suffix in all lower or all upper
 * case, so ".Course" is rejected; getFilter returns the suffix so that callers can strip it.
 */
package com.dorrazo.cm.modules;

import java.io.File;
import java.io.FilenameFilter;

class ModuleDirectoryFilter implements FilenameFilter{
	private String fExtension;
	public ModuleDirectoryFilter(String extension) {
		fExtension = extension;
	}

	public boolean accept(File dir, String name) {

		boolean b = false;
		
		// Checks the parent directory is readable before building the child path and testing it.
		if((name.endsWith(fExtension.toLowerCase()) || name.endsWith(fExtension.toUpperCase())) 
			&& (dir.isDirectory()) 
			&& (dir.canRead())) {
				File moduleDir = new File(dir, name);
				if(moduleDir.isDirectory() && moduleDir.canRead()) {
					b = true;
				}
		}	

		return b;
		
	}
	
	public String getFilter() {
		return new String(fExtension);
	}
}
