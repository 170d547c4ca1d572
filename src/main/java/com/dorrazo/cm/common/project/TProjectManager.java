package com.dorrazo.cm.common.project;

import com.dorrazo.cm.client.develop.TDevelopEnv;

import java.util.Vector;

/**
		This is an interface for managing 
	 project. These interface methods may be used
	 from the client and the server side.
*/
public interface TProjectManager  {


	/* The following methods must be implemented by all implementing classes */
	
	public TDevelopEnv getDevelopEnv();
    
    /**
     * Must be set before updateProject, fillProjectFiles and the path-based getters.
     */
    public void setExercisePath(String location);
    
    public String getExecutable();
    
    public TProject getProject();
    
    /**
     * Also needs setSaveFileNames first; an empty vector means scan the exercise path.
     */
    public void updateProject();
    
    public void fillProjectFiles();
    
    public int numOfProjectFiles();
    
    public void setSkeletonName(String skel);
    
    public String getSkeletonName();
    
    
    /* The following methods must be implemented by the implementing classes */
    
    /**
     * Sets the project to be managed.
     */
    public void setProject(TProject tp);
    
    /**
     * A non-empty vector limits the project to these names, and an empty one selects by directory
     * scan.
     */
    public void setSaveFileNames(Vector vect);

}
