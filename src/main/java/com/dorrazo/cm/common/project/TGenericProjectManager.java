package com.dorrazo.cm.common.project;

/**
	 This is a base for project managers
	 of generic projects.     
*/
public abstract class TGenericProjectManager extends	TCourseProjectManager	 {

	protected static final String kEXECUTABLE_PROGRAM = "model.exe";
	/**
	 * Default skeleton name, used until setSkeletonName replaces it.
	 */
	protected String fSkeletonName = "skel.skel";

	public String getDefaultExecutable() { return kEXECUTABLE_PROGRAM; }

}
