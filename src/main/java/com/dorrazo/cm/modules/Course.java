/*
 * Represents one course directory and the units found inside it. buildModule adds the course to
 * the shared lookup table under its key string and loads the course properties file. It then lists
 * the readable unit subdirectories, sorts their names and builds each Unit in turn.
 * buildBrowseStructure walks the units in that sorted order, so it returns an empty course item
 * until buildModule has run. Summary, notes and message of the day are each read from the course
 * directory on every call, with a fixed text returned when the read fails.
 */
package com.dorrazo.cm.modules;

import com.dorrazo.cm.common.CourseKey;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.modules.client.CourseBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class Course extends TCeilidhModule {
	private ModuleProperties fProperties;
	private Vector fUnits = new Vector();
	
	public Course(String theName) {
		super(theName);
		fProperties = new ModuleProperties();
	}

	/**
	 * Appends the course directory to the root, e.g. root "/data/courses" and name "intro" give
	 * "/data/courses/intro.course/".
	 */
	public String getModulePath() {
		return new String(super.getModulePath() 
			+ name() 
			+ CourseServerConfig.kCOURSESUFF
			+ File.separator);
	 }

	protected void buildModule(Hashtable allModules) {
		// enter ourselves in the hash table
		allModules.put(key().toString(), this);
		
		// update properties
		String modulePath = getModulePath();
		// Properties are loaded before the units are built, from properties.txt in the course
		// directory.
		fProperties.update(modulePath + CourseServerConfig.kPROPERTIESFILE);
		// find available units
		String[] units = TCeilidhModule.moduleNames(new File(modulePath), 
			new ModuleDirectoryFilter(CourseServerConfig.kUNITSUFF));
		// Sorting here fixes the order of fUnits and therefore the order of units in the browse
		// tree.
		units = TCeilidhModule.sortNames(units);

		// build the local data structures
		for(int i=0; i < units.length; i++) {
			// Each Unit is given the course name as well as its own name, and registers itself in
			// the same table passed down from the system module.
			Unit newUnit = new Unit(name(), units[i]);
			newUnit.buildModule(allModules);
			fUnits.addElement(newUnit);
		}
		 
	}

	// return a copy of the properties
	public ModuleProperties getProperties() {
		return (ModuleProperties)fProperties.clone();
	}

	public Key key() {
		return new CourseKey(name());
	}

	public String getSummary() {

		String csum = "no course summary";
		try {
			// On IOException the default text is kept and the error is not reported.
			csum = FileUtil.readFile(getModulePath() + CourseServerConfig.kSUMMARY);
		} catch (IOException e) {
		}
		return csum;
	}

	public String getNotes() {
		
		String notes = "no course notes";
		try {
			notes = FileUtil.readFile(getModulePath() + CourseServerConfig.kNOTES);
		} catch (IOException e) {
		}
		return notes;
	}

	public String getMOTD() {
		
		String motd = "no course motd";
		try {
			motd = FileUtil.readFile(getModulePath() + CourseServerConfig.kMOTD);
		} catch (IOException e) {
		}
		return motd;
	}

	public TBrowseItem buildBrowseStructure() {
		// title() reads title.txt in the course directory on first use and caches it.
		CourseBrowseItem tmp = new CourseBrowseItem(name(), title());
		for(int i=0; i < fUnits.size(); i++) {
			Unit unit = (Unit)fUnits.elementAt(i);
			tmp.addUnitItem(unit.buildBrowseStructure());
		}
		return tmp;
	}
}
