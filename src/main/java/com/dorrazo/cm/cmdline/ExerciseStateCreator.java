package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.common.project.TProjectManager;

import java.io.File;

public class ExerciseStateCreator {
  private ExerciseCommand fContext;
  
  public ExerciseStateCreator(ExerciseCommand theContext) {

    fContext= theContext;
  }

    
  /**
   * Decided from current data on every call: unset if the exercise is not set up or has no project
   * files, run if the executable file exists, otherwise develop.
   */
  public TExerciseState getState() {
    TExerciseState theState= null;
    //an exercise may become setup while the ceilidh unit is running:
    //therefore we ask the database each time
    //if an exercise is not yet setup
    if (!ExerciseCommand.fgExerciseClient.isExerciseSetup(fContext.getBrowseItem())) {
      theState= new ExerciseUnset(fContext);
    } else {
      TProjectManager pm= fContext.getProjectManager();
      // Refreshed first so that the file count below is current.
      pm.updateProject();
      if (pm.numOfProjectFiles()==0) {
	//not even one file yet given
	theState= new ExerciseUnset(fContext);
      } else {
	//the setup done, and at least one file given
	//if there is an executable -->exc_r, else exc_d
	File executable= new File(pm.getExecutable());
	if (executable.exists()) { 
	  theState= new ExerciseRun(fContext);
	} else {
	  theState= new ExerciseDevelop(fContext);
	}
      }
    }
    return theState;
  }
}
