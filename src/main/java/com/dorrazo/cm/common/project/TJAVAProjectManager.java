package com.dorrazo.cm.common.project;

/**
	 This is a base for project managers
	 of projects whose programming
	 language is JAVA    
*/
public abstract class TJAVAProjectManager extends TCourseProjectManager {

	/**
	 * VCAFEProjectManager appends this name to its exercise path to form the executable path.
	 */
	protected static final String kEXECUTABLE_PROGRAM = "model.exe";
	protected String fSkeletonName = "skel.skel";

	public String getDefaultExecutable() { return kEXECUTABLE_PROGRAM; }

}
