/*
 * Represents a single exercise, the leaf of the module tree, in the directory
 * course.course/unit.unit/name.exercise. buildModule only registers it, because an exercise has no
 * children. question and getProperties reread files on every call. getProperties layers the course
 * properties, then the exercise properties, then the save file names. setupExercise runs the
 * exercise's setup file against those properties. getMarkingProject collects the exercise's
 * "mark." files into a project for marking.
 */
package com.dorrazo.cm.modules;

import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.common.ExerciseKey;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.BinaryFile;
import com.dorrazo.cm.common.project.ProgramFile;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.common.project.TProjectFile;
import com.dorrazo.cm.marking.GatheringMarkingFilesException;
import com.dorrazo.cm.marking.MarkingProject;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.setup.SetupAction;
import com.dorrazo.cm.setup.SetupActionException;
import com.dorrazo.cm.utils.FileUtil;
import com.dorrazo.cm.utils.PrefixFileFilter;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

public class Exercise extends TCeilidhModule {
	
	private String fQuestion;
	private String fCourseName;
	private String fUnitName;
	private ModuleProperties fProperties;
	
	public Exercise(String courseName, String unitName, String exerciseName) {
		super(exerciseName);
		fCourseName = new String(courseName);
		fUnitName = new String(unitName);
	}
	
	/**
	 * E.g. root "/r", course "intro", unit "week1" and exercise "ex1" give
	 * "/r/intro.course/week1.unit/ex1.exercise/".
	 */
	public String getModulePath() {
		  return new String(super.getModulePath()
				+ fCourseName
				+ CourseServerConfig.kCOURSESUFF
				+ File.separator
				+ fUnitName
				+ CourseServerConfig.kUNITSUFF
				+ File.separator
				+ name()
				+ CourseServerConfig.kEXERCISESUFF
				+ File.separator );
	}
	
	public MarkingProject getMarkingProject() throws GatheringMarkingFilesException {
		TProjectFile markFile;
		MarkingProject markingProject = new MarkingProject();
		File path = new File(this.getModulePath());

		// If the exercise directory does not exist, an empty project is returned rather than an
		// error.
		if(path.isDirectory()) {
			String[] filenames = path.list(new PrefixFileFilter("mark."));
			// For all the filenames found, match it to the matching filetype creator
			for(int i=0; i<filenames.length; i++) {
				try {
					// detect filetype and create appropriate file objects
					if(filenames[i].compareTo("mark.class") == 0) {
						markFile = new BinaryFile(new File(this.getModulePath() + filenames[i]));
					}
					else {
						markFile = new ProgramFile(new File(this.getModulePath() + filenames[i]));
					}
					// add file to project
					markingProject.addProjectFile(markFile);
				}
				catch(Exception ex) { 
					// The first file that fails stops the gathering, and the files collected so
					// far are discarded.
					throw new GatheringMarkingFilesException(ex.getMessage());
				}
			}
		}
		return markingProject;
}
	
	protected void buildModule(Hashtable allModules) {
		// simply enter yourself into the collection.
		allModules.put(key().toString(), this);
	}

	public Key key() {
		// The key combines course, unit and exercise names, so exercises with the same name in
		// different units stay distinct in the table.
		return new ExerciseKey(fCourseName, fUnitName, name());
	}
 	
	public TBrowseItem buildBrowseStructure() {
		return new ExerciseBrowseItem(fCourseName, fUnitName, name(), title());

	}
		
	public String question() {
		try {
			// The file is reread on every call, so the field only holds the last result.
			fQuestion = FileUtil.readFile(getModulePath() + ExerciseConfig.kQUESTION);
		} catch (IOException ex) {
			fQuestion = new String("no question");
		}
		
		return fQuestion;
	}
	
	public ModuleProperties getProperties() {
		// first update course to course properties
		String coursePropertiesFile = new String(super.getModulePath()
				+ fCourseName
				+ CourseServerConfig.kCOURSESUFF
				+ File.separator 
				+ CourseServerConfig.kPROPERTIESFILE); 

		// A fresh object on every call, so edits on disk are picked up and no two callers share
		// the same properties.
		fProperties = new ModuleProperties();
		fProperties.update(coursePropertiesFile);	

		// then update with exercise properties
		fProperties.update(getModulePath()
				+ CourseServerConfig.kPROPERTIESFILE);		

		// update the save file names.
		fProperties.updateSaveFileNames(getModulePath()
					+ CourseServerConfig.kSAVEFILE);		

		return fProperties;
	}
	
	
	public TProject setupExercise(User theUser) throws SetupActionException {
		// Uses the exercise's setup.txt together with freshly built properties.
		SetupAction s = new SetupAction(getModulePath() + ExerciseConfig.kSETUPFILE); 
		return s.createProject(theUser, getProperties());

	}
	
}
