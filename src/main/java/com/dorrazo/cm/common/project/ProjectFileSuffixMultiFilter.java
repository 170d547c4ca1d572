/*
 * Accepts a project file when its name ends with any listed suffix written all in lower or all in
 * upper case, so a mixed-case name such as A.Java fails for .java.
 */
package com.dorrazo.cm.common.project;

import java.util.Enumeration;
import java.util.Vector;

/**
	Filter that only accepts files with one of the given suffixes
	
*/
public class ProjectFileSuffixMultiFilter implements TProjectFileFilter {
	
	private Vector fSuffixList;
	
	public ProjectFileSuffixMultiFilter( Vector suffixList) {
		fSuffixList = suffixList;
	}
	
	public boolean accept( TProjectFile theFile) {
		Enumeration en = fSuffixList.elements();
		while (en.hasMoreElements()) {
			String suff = (String)en.nextElement();
			if (theFile.getName().endsWith(suff.toLowerCase()) ||
				theFile.getName().endsWith(suff.toUpperCase()))
				return true;
		}
		// An empty suffix list accepts nothing.
		return false;
	}
	
}
