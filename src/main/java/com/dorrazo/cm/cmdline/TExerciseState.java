package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.client.ExerciseClient;
import com.dorrazo.cm.client.RunClient;
import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.common.project.TProjectManager;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;

import java.io.File;
import java.rmi.RemoteException;

/**
 * Base of the exercise-level states. The exit and to-unit flags start false and are only ever set,
 * never cleared; the caller reads them through exitCeilidh and goToUnit.
 */
public abstract class TExerciseState {

  private ExerciseCommand fContext;

  private boolean fExit;
  private boolean fToUnit;

  public abstract void executeCommand(String command) throws RemoteException;
  public abstract void displayCommands();

  /**
   * Order matters: not set up gives unset; set up with no project files also gives unset; an
   * existing executable gives run; otherwise develop. The project is updated before its files are
   * counted.
   */
  public static TExerciseState getState(ExerciseCommand theContext) {
    TExerciseState theState= null;
    //an exercise may become setup while the ceilidh unit is running:
    //therefore we ask the database each time
    //if an exercise is not yet setup
    if (!ExerciseCommand.fgExerciseClient.isExerciseSetup(theContext.getBrowseItem())) {
      theState= new ExerciseUnset(theContext);
    } else {
      TProjectManager pm= theContext.getProjectManager();
      pm.updateProject();
      if (pm.numOfProjectFiles()==0) {
	//not even one file yet given
	theState= new ExerciseUnset(theContext);
      } else {
	//the setup done, and at least one file given
	//if there is an executable -->exc_r, else exc_d
	File executable= new File(pm.getExecutable());
	if (executable.exists()) { 
	  theState= new ExerciseRun(theContext);
	} else {
	  theState= new ExerciseDevelop(theContext);
	}
      }
    }
    return theState;
  }

  protected void signalExit() {
    fExit= true;
  }
    
  protected void signalToUnit() {
    fToUnit= true;
  }

  
  protected TExerciseState(ExerciseCommand theContext) {
    fContext= theContext;
    fExit= false;
    fToUnit= false;
  }

  protected ExerciseCommand getContext() {
    return fContext;
  }

  protected ExerciseClient getExerciseClient() {
    return ExerciseCommand.fgExerciseClient;
  }

  protected TDevelopEnv getDevelopEnv() {
    return  fContext.getDevelopEnv();
  }

  protected TProjectManager getProjectManager() {
    return fContext.getProjectManager();
  }

  protected ExerciseBrowseItem getBrowseItem() {
    return fContext.getBrowseItem();
  }

  protected RunClient getRunClient() {
    // A run client is requested from the shared exercise client for the current exercise on every
    // call.
    return ExerciseCommand.fgExerciseClient.getRunClient(getBrowseItem());
  }

  public boolean exitCeilidh() {
    return fExit;
  }

  public boolean goToUnit() {
    return fToUnit;
  }
}
