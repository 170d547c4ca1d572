package com.dorrazo.cm.common.project;

import com.dorrazo.cm.client.develop.PFECPPDevelopEnv;
import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;

/** 
 * This class is responsible for the PFECPP
 * Project's associated tasks.
 */
public class PFECPPProjectManager extends TCPPProjectManager {
	
	/** 
	* Set the value of the fExercisePath field
	* to the provided new location.
	*/
	public void setExercisePath(String location) {
		
		// Must be set before the other methods. A null path is concatenated as the text "null",
		// and it should end with a separator.
		fExercisePath = location;
	}
	
	/** 
	 * Return the path of the PFECPP Project's executable.
	 */
	public String getExecutable() {
		
		// The skeleton name must contain a '.'. For example, "ex/" with "prog.cpp" gives
		// "ex/prog.exe".
		int index = fSkeletonName.lastIndexOf('.');
		String exe_name = fSkeletonName.substring(0,index);

		return(fExercisePath+exe_name+kPFECPP_EXE_SUFF);
	}
	
	/** 
	* This method is used to find and return
	* the project's name.
	*/
	public String getProjectName() {
	
		String projectName = null;
		File dir = new File(fExercisePath);
		// Returns the first listed .mak file, or null. File.list gives no guaranteed order, and
		// the path must name an existing directory.
		String[] list = dir.list(new SuffixFileFilter(kPFECPP_PROJECT_SUFF));
		if (list.length != 0)
			projectName = new String(fExercisePath + list[0]);
		
		return(projectName);
	}
	
	/** 
	* Return the PFECPP project's skeleton
	* at the location indicated from the value
	* of the fExercisePath field + the value of
	* the fSkeletonName field.
	*/
	public String getSkeletonName() {
	
	    // Plain concatenation, so the exercise path must end with a separator.
	    return(new String(fExercisePath + fSkeletonName));
	}
	
	/** 
	* Set the value of the fSkeletonName field
	* to the value passed as a parameter.
	* 
	* @param skel the skeleton name.
	*/
	public void setSkeletonName(String skel) {
	
		fSkeletonName = skel;
	}
	
	/** 
	* This method returns the enabling
	* development environment class of the
	* PFECPP Project.
	*/
	public TDevelopEnv getDevelopEnv() {
		
		return(new PFECPPDevelopEnv(this));
	}
	
	/** 
	* Updates the PFECPP project.
	*/
	public void updateProject() {
		
		fProject.updateProject(fExercisePath, fSaveFileNames);
	}
	
	/** 
	* Returns the TProject (project's) object
	* of this Project Manager.
	*/
	public TProject getProject() {
		
		return fProject;
	}
	
	/** 
	* Returns the number of project files
	* of the PFECPP project.
	*/
	public int numOfProjectFiles() {
		
		return fProject.numOfProjectFiles();
	}
	
	/** 
	* Fills the PFECPP project with 
	* ProjectFile objects.
	*/
	public void fillProjectFiles() {
				
		fProject.fillProjectFiles(fExercisePath, fSaveFileNames);
	}
	
	/* Private fields */
	private String fExercisePath = null;
	private String fSkeletonName;

	/* Private constants */
	private final static String kPFECPP_PROJECT_SUFF = ".mak";
	private final static String kPFECPP_C_SUFF = ".C";
	private final static String kPFECPP_EXE_SUFF = ".exe";
	
	/**
	 * Created with the manager, so getProject never returns null.
	 */
	private PFECPP_Project fProject = new PFECPP_Project();

	
}
