/*
 * The project holding an exercise's marking files, filled and updated through the SAVE variants of
 * the base project methods.
 */
package com.dorrazo.cm.marking;

import com.dorrazo.cm.common.project.TProgrammingProject;

import java.util.Vector;

/**
 * The project of an exercise's mark.* files.
 */
public class MarkingProject extends TProgrammingProject {

	public MarkingProject() {}

	public String getName() {
		return "MARKING";
	}

	public void updateProject(String location, Vector fnames) {
		updateProjectWithSAVE(location, fnames);
	}

	public void fillProjectFiles(String location, Vector fnames) {
		fillProjectFilesWithSAVE(location, fnames);
	}

	/**
	 * Names ending in .exe or .class count as binary; all others count as text.
	 */
	protected boolean isBinaryFile(String name) {
		return name.endsWith(".exe") || name.endsWith(".class");
	}
}
