package com.dorrazo.cm.common.project;

/**
	A TProjectFile is an abstraction of a file as 
	represented in a project (see TProject).
	
*/
public interface TProjectFile {
	
	/**
	 * The name within the project; writeFile places the file under location using it.
	 */
	public String getName();
	
	/*
		write the contents of the file to the given location.
	*/
	public void writeFile(String location) throws ProjectException ;
	
}
