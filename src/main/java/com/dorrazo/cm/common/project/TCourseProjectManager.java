package com.dorrazo.cm.common.project;

import com.dorrazo.cm.client.develop.TDevelopEnv;

import java.util.Vector;

/**
		This is a base for project managers
	 of course projects.
*/
public abstract class TCourseProjectManager implements TProjectManager  {

    /**
     * Stays null until setSaveFileNames is called, and subclasses pass it to the project, which
     * calls size() on it. An empty vector means scan the exercise path.
     */
    protected Vector fSaveFileNames;

    /**
     * A subclass may hide this field with its own, and then setProject no longer reaches the
     * project it uses.
     */
    protected TProject fProject;

    /* Some getters and setters needed by fields of the class */
    protected Vector getSaveFileNames() {
        return fSaveFileNames;
    }

    /* Methods imported from TProjectManager */
    
    /* The following methods must be implemented by the implementing classes */
    
    public abstract TDevelopEnv getDevelopEnv();

    public abstract void setExercisePath(String location);

    public abstract String getExecutable();
    
    public abstract TProject getProject();

    public abstract void updateProject();

    public abstract void fillProjectFiles();

    public abstract int numOfProjectFiles();

    public abstract String getSkeletonName();

    public abstract void setSkeletonName(String skel);

    /* The following methods are defined by this class */
    
    public void setProject(TProject tp) {
        // Stores the given project itself; later changes through tp show here.
        fProject = tp;
    }

    public void setSaveFileNames(Vector vect) {
        fSaveFileNames = vect;
    }
}
