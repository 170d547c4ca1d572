package com.dorrazo.cm.common.project;

import com.dorrazo.cm.client.develop.PFEJAVADevelopEnv;
import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;

/**
 * Manages a PFEJAVA_Project under one exercise path. Call setExercisePath, setSaveFileNames and
 * setSkeletonName before the methods that use them.
 */
public class PFEJAVAProjectManager extends TJAVAProjectManager {

    private String fExercisePath = null;
    /**
     * Hides the inherited fSkeletonName, so it starts null rather than "skel.skel".
     */
    private String fSkeletonName;
    private static final String kPFEJAVA_PROJECT_SUFF = ".mak";
    private static final String kPFEJAVA_JAVA_SUFF = ".java";
    private static final String kPFEJAVA_CLASS_SUFF = ".class";

    public PFEJAVAProjectManager() {
        fProject = new PFEJAVA_Project();
    }

    public void setExercisePath(String location) {
        fExercisePath = location;
    }

    /**
     * In the general case, when executable is set dynamically, skeletonName
     * will be set by calling setSkeletonName prior to getExecutable(). Simply
     * take the part of the skeletonName as the executable name.
     */
    public String getExecutable() {
        // The skeleton name must contain a dot, or index is -1 and substring throws. With path
        // "/ex/" and "Main.java" the result is "/ex/Main.class".
        int index = fSkeletonName.lastIndexOf('.');
        String exe_name = fSkeletonName.substring(0, index);
        return fExercisePath + exe_name + kPFEJAVA_CLASS_SUFF;
    }

    /**
     * Returns the first .mak file in listing order, which File.list does not fix, or null if there
     * is none.
     */
    public String getProjectName() {
        String projectName = null;
        File dir = new File(fExercisePath);
        String[] list = dir.list(new SuffixFileFilter(kPFEJAVA_PROJECT_SUFF));
        if (list.length != 0)
            projectName = new String(fExercisePath + list[0]);
        return projectName;
    }

    public String getSkeletonName() {
        return new String(fExercisePath + fSkeletonName);
    }

    public void setSkeletonName(String skel) {
        fSkeletonName = skel;
    }

    public TDevelopEnv getDevelopEnv() {
        return new PFEJAVADevelopEnv(this);
    }

    /**
     * Be sure that fExercisePath is set by calling setExercisePath before
     * invoking this method.
     */
    public void updateProject() {
        // An empty save list scans the path; otherwise only the saved names are used.
        fProject.updateProject(fExercisePath, fSaveFileNames);
    }

    public TProject getProject() {
        return fProject;
    }

    public int numOfProjectFiles() {
        return fProject.numOfProjectFiles();
    }

    /**
     * Fills the project with the contents of the files found at the
     * exercise path.
     */
    public void fillProjectFiles() {
        fProject.fillProjectFiles(fExercisePath, fSaveFileNames);
    }
}
