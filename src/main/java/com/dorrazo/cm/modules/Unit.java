/*
 * Represents one course unit on the server, located by a directory path built from the course and
 * unit names. buildModule registers the unit in a shared table, scans its directory for exercise
 * subdirectories and sorts them, then builds and registers an Exercise for each.
 * buildBrowseStructure mirrors that exercise list as a client browse tree, so it must run after
 * buildModule or the tree has no children.
 */
package com.dorrazo.cm.modules;

import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.UnitKey;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.modules.client.UnitBrowseItem;
import com.dorrazo.cm.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class Unit extends TCeilidhModule {
	private String fCourseName;
	private Vector fExercises;

	public Unit(String courseName, String unitName) {
		super(unitName);
		fCourseName = new String(courseName);
		fExercises = new Vector();
	}

	public String getModulePath() {
		// The path ends with a separator so file names such as kNOTES can be appended directly:
		// for course c and unit u it is the inherited path, then c plus the course suffix, then u
		// plus the unit suffix, each followed by File.separator.
		return new String(super.getModulePath() + fCourseName + CourseServerConfig.kCOURSESUFF + File.separator	+ name() + CourseServerConfig.kUNITSUFF + File.separator);
	}

	protected void buildModule(Hashtable allModules) {
		// Hashtable.put replaces any module already stored under the same key string.
		allModules.put(key().toString(), this);
		//Scan the unit directory for exercises....
		String[] exercises = moduleNames(new File(getModulePath()), new ModuleDirectoryFilter(CourseServerConfig.kEXERCISESUFF));
		exercises = sortNames(exercises);
		for (int i = 0; i < exercises.length; i++) {
			Exercise ne = new Exercise(fCourseName, name(), exercises[i]);
			ne.buildModule(allModules);
			fExercises.addElement(ne);
		}
	}
	//Builds the Browse Items for the members....
	public TBrowseItem buildBrowseStructure() {
		UnitBrowseItem tmp = new UnitBrowseItem(fCourseName, name(), title());
		for (int i = 0; i < fExercises.size(); i++) {
			Exercise exercise = (Exercise) fExercises.elementAt(i);
			tmp.addExerciseItem(exercise.buildBrowseStructure());
		}		return tmp;
	}

	public Key key() {
		return new UnitKey(fCourseName, name());
	}

	public String getNotes(){
	  String notes = ("no unit notes");
	  // An IOException keeps the default text; other exceptions still propagate.
	  try{
      notes = FileUtil.readFile(getModulePath() + CourseServerConfig.kNOTES);
    }
	  catch(IOException e){
	    //do nothing
    }
    return notes;
  }

  public String getSummary(){
    String summary = ("no unit summary");
    try{
      summary = FileUtil.readFile(getModulePath() + CourseServerConfig.kSUMMARY);
    }
    catch(IOException e){
      //do nothing
    }
    return summary;
  }
}
