package com.dorrazo.cm.common.project;

import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.client.develop.VCPPDevelopEnv;
import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;

/**
 * This is the VCPP CM project manager class. It acts as a facade for everything to do
 * with VCPP projects.
 * The class contains and manages a VCPP project object within the system.
 */
public class VCPPProjectManager extends TCPPProjectManager {
 
    /**
     * Must end with a separator, because file names are appended to it directly.
     */
    private String fExercisePath = null;

    protected String fSkeletonName;

    private static final String kVCPP_PROJECT_SUFF = ".dsw";
    
    private VCPP_Project fProject = new VCPP_Project();

    public void setExercisePath( String path ) {
        fExercisePath = path;
    }
    
    public String getSkeletonName() {
        return fSkeletonName;
    }
    
    public void setSkeletonName( String name ) {
        fSkeletonName = name;
    }
    
    public String getExecutable() {
        // fSkeletonName must contain a '.'. For example, "lab1.cpp" with path "/ex/" gives
        // "/ex/lab1.exe".
        int index = fSkeletonName.lastIndexOf( '.' );
        String exe_name = fSkeletonName.substring( 0, index );
        return fExercisePath + exe_name + ".exe";
    }
    
    /** 
     * This gets the name of the VCPP project file - i.e. the .dsw file.
     * String is appended to the ceilidh exercise path - which has trailing slash.
     */
    public String getProjectName() {
        String projectName = null;
        String[] list;

        File dir = new File( fExercisePath );		
        // Only the first .dsw in listing order is used. null is returned when there is none.
        list = dir.list( new SuffixFileFilter( kVCPP_PROJECT_SUFF ) );
        if (list.length != 0)   {
            projectName   = new String( fExercisePath + list[ 0 ] );
        }

        return projectName;
    }
    
    public TDevelopEnv getDevelopEnv() {
        return new VCPPDevelopEnv( this );
    }
    
    public void updateProject() {
            
        fProject.updateProject( fExercisePath, fSaveFileNames );
        // Added after the update because an update with an empty save list replaces the whole file
        // list. An entry added before it would be dropped.
        fProject.addProjectFile(new BinaryFile("apps.exe", null));
    }

    /**
     * Gets the VCPP project for this manager
     */
    public TProject getProject() {
        return fProject;
    }
    
    /**
     * Returns number of files in project
     */
    public int numOfProjectFiles() {
        return fProject.numOfProjectFiles();
    }

    public void fillProjectFiles() {
        fProject.fillProjectFiles( fExercisePath, fSaveFileNames );
    }
}
