package com.dorrazo.cm.common.project;

/**
	Filter that only accepts files with the given suffix
	
*/
public class ProjectFileSuffixFilter implements TProjectFileFilter {
	
	private String fSuffix;
	
	public ProjectFileSuffixFilter( String theSuffix) {
		fSuffix = theSuffix;
	}
	
	/**
	 * Compares against the all-lower and all-upper forms only: ".java" accepts "A.java" and
	 * "A.JAVA" but not "A.Java".
	 */
	public boolean accept( TProjectFile theFile) {
		if (theFile.getName().endsWith(fSuffix.toLowerCase()) ||
			theFile.getName().endsWith(fSuffix.toUpperCase()))
			return true;
		return false;
	}
	
}
