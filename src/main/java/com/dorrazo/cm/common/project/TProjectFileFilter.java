package com.dorrazo.cm.common.project;

/**
	interface used for filtering contents of the project.
	
 */
public interface TProjectFileFilter {
	
	/**
	 * Return true to keep theFile in a filtered view of the project.
	 */
	public boolean accept( TProjectFile theFile);
	
}
