package com.dorrazo.cm.common.project;

import com.dorrazo.cm.client.develop.GenericDevelopEnv;
import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;

/** 
 * This class is responsible for the Generic Project's 
 * associated tasks.
 */
public class GenericProjectManager extends TGenericProjectManager {
	
	/** 
	* Constructor with definition and type passed as params.
	*/
	public GenericProjectManager(String definition, String type) {
		
		// Generic_Project parses the definition into source, output and binary suffix lists.
		fProject = new Generic_Project(definition, type);
	}
	
	/** 
	* Set the value of the fExercisePath field
	* to the provided location.
	*/
	public void setExercisePath(String location) {
		
		// Must be set before the other methods. A null path is concatenated as the text "null",
		// and it should end with a separator.
		fExercisePath = location;
	}
	
	/** 
	 * Return the path of the generic project's 
	 * executable.
	 */
	public  String getExecutable() {
		
		// The skeleton name must contain a '.', otherwise substring throws. For example, path
		// "ex/" with "test.test" and output suffix "xar" gives "ex/test.xar".
		int index = fSkeletonName.lastIndexOf('.');
		String exe_name = fSkeletonName.substring(0,index);

		// Needs at least one output suffix in the definition, or getExecutableSuffix throws.
		String str = (fExercisePath+exe_name+"."+fProject.getExecutableSuffix());

		return(str);
	}
	
	/** 
	* This method is used to find and return
	* the project's name.
	*/
	public String getProjectName() {
				
		String projectName = null;
		File dir = new File(fExercisePath);
		// Returns the first listed file accepted for the first output suffix, or null if none is
		// found. File.list gives no guaranteed order, and the path must name an existing
		// directory.
		String[] list = dir.list(new SuffixFileFilter(fProject.getExecutableSuffix()));
		if (list.length != 0)
			projectName = new String(fExercisePath + list[0]);
		
		return(projectName);
	}
	
	/** 
	* Return the generic project's skeleton
	* at the location indicated from the value
	* of the fExercisePath field + the value of
	* the fSkeletonName field.
	*/	
	public  String getSkeletonName() {
	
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
	* Generic Project.
	*/
	public TDevelopEnv getDevelopEnv() {
		
		return(new GenericDevelopEnv(this));
	}
	
	/** 
	* Updates the generic project.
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
	* of the generic project.
	*/
	public int numOfProjectFiles() {
		
		return fProject.numOfProjectFiles();
	}
	
	/** 
	* Fills the generic project with 
	* ProjectFile objects.
	*/
	public void fillProjectFiles() {
				
		fProject.fillProjectFiles(fExercisePath, fSaveFileNames);
	}
	
	/* Private fields */
	private String fExercisePath = null;
	private String fSkeletonName;
	
	private final static String kGENERIC_SUFF = ".gen";
	
	private Generic_Project fProject;
	
}
