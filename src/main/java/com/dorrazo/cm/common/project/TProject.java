package com.dorrazo.cm.common.project;

import java.io.Serializable;
import java.util.Vector;

/**
	A TProject is an abstraction of a programming project.
	It is a set of TProjectFiles
	
*/
public abstract class TProject implements Serializable {

	public TProject() {}

	/**
	 * The project type name, which is also used in getProjectFile's error message.
	 */
	public abstract String getName();
	
	public abstract void addProjectFile(TProjectFile theFile);
	
	/** Unpack the project on the file system
	*/
	public abstract void unpackProject(String dirPath) throws ProjectException;
	
	/** Give the files in the Project.
	*/
	public abstract Vector getProjectFiles();	
	
	/** Give the specified file in the project.
	*/
	public abstract TProjectFile getProjectFile(String theFile) throws ProjectException;
	
	public abstract int numOfProjectFiles();

	/** Check if project has a particular file.
	*/
	public abstract boolean containsFile(String aFile);
	
    /**
     * Adds the matching files at location to the current project files.
     */
    public abstract void updateUserProject(String location, String filterString);

    /**
     * Sets the project files from names only. A non-empty fnames is used instead of listing
     * location.
     */
    public abstract void updateProject(String location, Vector fnames);
    
    /**
     * Makes the same choice of files as updateProject but loads each file's contents.
     */
    public abstract void fillProjectFiles(String location, Vector fnames); 
	
}
