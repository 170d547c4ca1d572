/*
 * Sits at the root of the module tree and owns the table that maps every module's key string to
 * its module. buildCourses registers this module and builds one Course for each readable course
 * directory, in sorted order, and each course adds its units and exercises to the same table.
 * getModule answers lookups from that table. getBrowseStructure builds a new browse tree on every
 * call. buildCourses is meant to run once per instance, because running it again appends duplicate
 * courses to fCourses while the table entries are only overwritten.
 */
package com.dorrazo.cm.modules;

import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.SystemKey;
import com.dorrazo.cm.modules.client.SystemBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class SystemModule extends TCeilidhModule {

	private Hashtable fAllModules = new Hashtable();
	private Vector fCourses = new Vector();

	public SystemModule() {
		super(new String(CourseServerConfig.kSYSTEMNAME));
	}
	
	/**
	 * This "system/" directory is used only for the system message of the day; courses are listed
	 * from the root itself.
	 */
	public String getModulePath() {
		return new String(super.getModulePath()
		+ name()
		+ File.separator);
	}	

	// load the programming and navigation structures
	// store a list of courses along with a hash table containing...

	protected void buildModule(Hashtable allModules) {
		// enter ourselves in the hash table
		allModules.put(key().toString(), this);

		// find available courses
		String[] readableCourses = 
			TCeilidhModule.moduleNames(new File(super.getModulePath()), 
			new ModuleDirectoryFilter(CourseServerConfig.kCOURSESUFF));
		
		// sort the courses
		readableCourses = TCeilidhModule.sortNames(readableCourses);
		
		// build the local data structures
		for(int i=0; i < readableCourses.length; i++) {
			// Each course builds its own units and exercises into the same table, so the whole
			// tree is registered once this loop ends.
			Course nc = new Course(readableCourses[i]);
			nc.buildModule(allModules);
			fCourses.addElement(nc);
		}
	}

	public void buildCourses() {
		buildModule(fAllModules);
	}
	
	public TBrowseItem buildBrowseStructure() {
		SystemBrowseItem tmp = new SystemBrowseItem();
	
		for(int i=0; i < fCourses.size(); i++) {
			Course cse = (Course)fCourses.elementAt(i);
			tmp.addCourseItem(cse.buildBrowseStructure());	
		}
		return tmp;
	}

	public TCeilidhModule getModule(Key theKey) {
		// Returns null for an unknown key; callers such as CourseServer turn that into an
		// exception.
		return (TCeilidhModule)fAllModules.get(theKey.toString());
	}
	
	public Key key() {
		return new SystemKey();
	}

	
	public TBrowseItem getBrowseStructure() {
		return buildBrowseStructure();
	}

	public String getSystemMOTD() {
		
		String motd = "no course motd";
		try {
			motd = FileUtil.readFile(getModulePath() + CourseServerConfig.kMOTD);
		} catch (IOException e) {
		}
		return motd;
	}
}
