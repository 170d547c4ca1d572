package com.dorrazo.cm.common.project;

import java.io.Serializable;

/**
	A TCeilidhProjectFile is an abstraction of a file as 
	represented in a CWIS project.
	
*/
public abstract class TCeilidhProjectFile implements TProjectFile, Serializable {
	
	private String fFileName;
	
	
	
	
	public TCeilidhProjectFile( String fileName) {
		// fileName must not be null; copying it throws otherwise.
		fFileName = new String(fileName);
	}
	
	public String getName() { return fFileName; }
	
	/**
	 * Changes only the stored name. The next writeFile uses the new name, and files already on
	 * disk stay put.
	 */
	public void rename( String newFileName) { fFileName = new String(newFileName);}
	
	/**
		write the contents of the file to the given location.
	*/
	public abstract void writeFile(String location) throws ProjectException;
}
