package com.dorrazo.cm.common.project;

import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.client.develop.VCAFEDevelopEnv;
import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;

/**
       This is a project manager
    that manages a VCAFE project
*/
public class VCAFEProjectManager extends TJAVAProjectManager {

    private String fExercisePath = null;

    private static final String kVCAFE_PROJECT_SUFF = ".vep";

    /**
     * Hides the inherited fProject, so setProject from the base class changes a different field
     * and this manager keeps its own VCAFE_Project.
     */
    private VCAFE_Project fProject;

    public VCAFEProjectManager() {
        fProject = new VCAFE_Project();
    }

    public void setExercisePath(String location) {
        fExercisePath = location;
    }

    /**
     * The exercise path must end with a separator: "/ex/" gives "/ex/model.exe".
     */
    public String getExecutable() {
        return fExercisePath + getDefaultExecutable();
    }

    /**
     * Writes the inherited fSkeletonName, whose default is "skel.skel".
     */
    public void setSkeletonName(String skel) { fSkeletonName = skel; }

    public String getSkeletonName() { return fSkeletonName; }

    /**
     * Returns the first .vep file in listing order, or null if there is none.
     */
    public String getProjectName() {
        String projectName = null;
        File dir = new File(fExercisePath);
        String[] list = dir.list(new SuffixFileFilter(kVCAFE_PROJECT_SUFF));
        if (list.length != 0)
            projectName = new String(fExercisePath + list[0]);
        return projectName;
    }

    public TDevelopEnv getDevelopEnv() {
        return new VCAFEDevelopEnv(this);
    }

    /**
     * Be sure that fExercisePath is set by calling setExercisePath before
     * invoking this method.
     */

    public void updateProject() {
        // After the update, an app.class entry built with null contents is appended, and it counts
        // in numOfProjectFiles.
        fProject.updateProject(fExercisePath, fSaveFileNames);

        /*
         * Take care to handle the executable program file
         * transparently to the actual project
         */
        fProject.addProjectFile(new BinaryFile("app.class", null));
    }

    public TProject getProject() { return fProject; }

    public int numOfProjectFiles() {
        return fProject.numOfProjectFiles();
    }

    /**
     * Unlike updateProject, this adds no app.class entry.
     */
    public void fillProjectFiles() {
        fProject.fillProjectFiles(fExercisePath, fSaveFileNames);
    }
}
