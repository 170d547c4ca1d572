/*
 * Base class for every node in the module tree: it stores the name, reads and caches the title,
 * and builds the root path that subclasses extend. It also supplies static helpers that list
 * module directories with their suffix removed and sort names. Subclasses provide buildModule,
 * which registers a module and its children in the shared table, and key.
 */
package com.dorrazo.cm.modules;

import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
* TCeilidhModule defines an abstract class for representing courses, units and exercises
* as internal data structures. 
* 
**/

public abstract class TCeilidhModule implements TModule {
	private String fName;
	private String fTitle;
	
	protected abstract void buildModule(Hashtable allModules);
	
	protected TCeilidhModule(String theName) {
		fName = new String(theName);
	}

	public String getModulePath() {
		return new String(CourseServerConfig.getSystemModuleRoot() + File.separator);
	}
	
	public String title() {
		if(fTitle == null) {
			try {
				// Caches the first result, including the "no title" fallback, so a title file
				// added later is not seen by this object.
				fTitle = FileUtil.readFile(getModulePath() + CourseServerConfig.kTITLEFILENAME).trim();
				return fTitle;
			} catch (IOException ex) {
				fTitle = new String("no title");
				return fTitle;
			}
		}
		else {
			return fTitle;
		}
		
	}

	public String name() {
		return fName;
	}
	
	protected static String[] moduleNames(File modulePath, ModuleDirectoryFilter theFilter) {

		// File.list returns null when modulePath is not a readable directory, so the path must
		// exist.
		String[] readableModules = modulePath.list(theFilter);
		String[] theModuleNames = new String[readableModules.length];
		int suffLen = theFilter.getFilter().length();

		for(int i=0; i < readableModules.length; i++) {
			int nameLen = readableModules[i].length();
			// Removes the suffix by its length, e.g. "intro.course" loses 7 characters and becomes
			// "intro"; upper-case suffixes have the same length.
			theModuleNames[i] = new String(readableModules[i].substring(0, nameLen - suffLen));
		
		}
		
		return theModuleNames;
		
	}
	
	// simple bubble sort of the module names
	protected static String[] sortNames(String[] myArray) {

		int count = myArray.length;

		// Sorts in place and returns the same array; with zero or one name no pass runs, and
		// compareTo is case-sensitive, so "Zeta" sorts before "alpha".
		for(int j = 0; j < (count -1); j++) {
			for(int k = 0; k < (count - 1); k++) {
				int x = myArray[k].compareTo(myArray[k+1]);
				if (x > 0) {
					String temp = new String(myArray[k]);
					myArray[k] = new String(myArray[k+1]);
					myArray[k+1] = new String(temp);
				}
			}
		}
		return myArray;
	}
	
	public abstract Key key();

}
