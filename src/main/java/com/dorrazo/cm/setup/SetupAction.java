/*
 * Builds a user's copy of an exercise from its setup.txt. The project manager for the exercise's
 * project type supplies an empty project. Each file named in setup.txt, after a check that it can
 * be read from the same folder, is then loaded into that project.
 */
package com.dorrazo.cm.setup;

import com.dorrazo.cm.client.ExerciseClient;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.TProgrammingProject;
import com.dorrazo.cm.common.project.TProjectManager;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.utils.FileLineReader;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Builds the project that a user gets when setting up an exercise: the files that setup.txt names,
 * one name a line, read from the exercise folder.
 */
public class SetupAction {
	private File fSetupFile;

	public SetupAction(String setupFile) {
		fSetupFile = new File(setupFile);
	}

	public TProject createProject(User theUser, ModuleProperties props) throws SetupActionException {
		TProjectManager pm = new ExerciseClient().getProjectManager(props);
		if (pm == null)
			throw new SetupActionException("unknown project type " + props.getProjectType());
		// Names in setup.txt are relative to the folder that holds setup.txt.
		String dir = fSetupFile.getParent() + File.separator;
		Vector names = new Vector();
		try {
			FileLineReader flr = new FileLineReader(fSetupFile);
			String line;
			while ((line = flr.getNextLine()) != null) {
				line = line.trim();
				// Blank lines are skipped. A named file that cannot be read fails the whole
				// set-up.
				if (line.length() == 0) continue;
				if (!new File(dir + line).canRead())
					throw new SetupActionException("cannot read " + line + " of " + fSetupFile.getName());
				names.addElement(line);
			}
		} catch (IOException e) {
			// A missing or unreadable setup.txt is reported as no set-up for this exercise.
			throw new SetupActionException("no set-up for this exercise: " + e.getMessage());
		}
		// The manager's project is cast to a programming project so it can be filled with the SAVE
		// variant.
		TProgrammingProject p = (TProgrammingProject) pm.getProject();
		p.fillProjectFilesWithSAVE(dir, names);
		return p;
	}
}
