package com.dorrazo.cm.common.project;

/**
	 This is a base for project managers
	 of projects whose programming
	 language is C++.	   
*/
public abstract class TCPPProjectManager extends TCourseProjectManager {

	/**
	 * C++ managers default to "apps.exe", while the Java and generic managers use "model.exe".
	 */
	protected static final String kEXECUTABLE_PROGRAM = "apps.exe";
		
	
	public String getDefaultExecutable() { return kEXECUTABLE_PROGRAM; }

}
