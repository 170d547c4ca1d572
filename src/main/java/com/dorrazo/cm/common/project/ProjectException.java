package com.dorrazo.cm.common.project;

/**
	Exception that gets thrown if there is any problem
	working with a project
*/
public class ProjectException extends Exception {
	/**
	 * This is a checked exception, so callers of project operations must catch or declare it.
	 */
	public ProjectException() { super(); }
	
	public ProjectException(String s) { super(s); }
}
