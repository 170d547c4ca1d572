/*
 * Holds the shared behaviour for exercise states that already have a project: viewing test data,
 * re-running setup, opening the development environment and listing project files. It also runs
 * either the user's executable or the model solution, interactively or against test data. Console
 * replies are read line by line from standard input. Runs go through a RunClient that the exercise
 * client provides for the current browse item.
 */
package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.client.RunClient;
import com.dorrazo.cm.client.run.RunTestData;
import com.dorrazo.cm.common.project.TProjectFile;
import com.dorrazo.cm.setup.SetupActionException;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public abstract class TExerciseDevelopRun extends TExerciseState {

  protected TExerciseDevelopRun(ExerciseCommand theContext) {
    super(theContext);
  }
  
  protected void viewTestData() {
    RunClient rc= getRunClient();
    int num= rc.numOfTestDataFiles();
    if (num!=0) {
      System.out.print("view which of the " + num + " test data files?  ");
      System.out.flush();
      DataInputStream console= new DataInputStream(System.in);
      try {
	// The raw reply is passed on unparsed to pick the file.
	String answer= console.readLine();
	System.out.println(rc.getTestDataFile(answer));
      } catch(IOException e) {
	System.err.println(e.getMessage());
      }
    } else {
      System.out.println("no testdata files for this exercise");
    }
  } 

  protected boolean setupExercise() {
    boolean doSetup= true;
    // Setup is refused while the development environment is running.
    if (getDevelopEnv().isRunning()) {
      System.out.println("please close development environment first!");
      return false;
    }

    System.out.print("exercise exists: overwrite...?  ");
    System.out.flush();
    DataInputStream console= new DataInputStream(System.in);
    try {
      String answer= console.readLine();
      // Only an exact lowercase y confirms. End of input, which readLine reports as null, or any
      // other reply cancels the setup.
      if (answer == null || !answer.equals("y")) {
	doSetup= false;
      }
    } catch(IOException ex) {
      System.err.println(ex.getMessage());
      doSetup= false;
    }

    if (doSetup) {
      try {
	//remove old model solution
	removeModelSolution();
	getExerciseClient().setupExercise(getBrowseItem());
      } catch(SetupActionException ex) {
	System.out.println(ex.getMessage());
	// see the state: do nothing
	doSetup= false;
      }
    }

    if (doSetup) {
      System.out.println("successful setup...");
    } else {
      System.out.println("nothing setup...");
    }

    return doSetup;
  }

  protected void launchDevelopEnv() {
    // A development environment that closed itself is replaced with a fresh one before opening.
    if (getDevelopEnv().closedByDevelopEnv()) {
      getContext().setNewDevelopEnv();
    }
    getDevelopEnv().open();
  }

  protected void viewProjectFiles() {
    getProjectManager().updateProject();
    Vector projectFiles= getProjectManager().getProject().getProjectFiles();
    for (Enumeration e=projectFiles.elements();e.hasMoreElements();) {
      TProjectFile p= (TProjectFile)e.nextElement();
      System.out.println(p.getName());
    }
  }

  protected void closeOpenThreads() {
    if (getDevelopEnv().isRunning()) {
      try {
	System.out.print("shall i close your development environment? (n)   "); System.out.flush();
	DataInputStream console= new DataInputStream(System.in);
	String answer= console.readLine();
	// The default is not to close it; only the replies yes or y close it.
	if (answer!=null && (answer.equals("yes") || answer.equals("y"))) {
	  getDevelopEnv().close();
	}
      } catch(IOException e) {
	System.out.println("error on the input: nothing done");
      }
    }
  }

  /**
   * The development environment is attached before every interactive run, for both the user's
   * program and the model solution.
   */
  protected void runInteractively(String theProgram) {
    RunClient rc= getRunClient();
    rc.attachDevelopEnv(getDevelopEnv());
    rc.runProgram(theProgram);
  }

  protected void runAgainstTestData(String theProgram) {
    try {
      RunClient rc= getRunClient();
      int num= rc.numOfTestDataFiles();
      if (num!=0) {
	System.out.print("which test data shall i run program against (1/" + num + ")? "); System.out.flush();
	DataInputStream console= new DataInputStream(System.in);

	String answer= console.readLine();
	RunTestData rtd= rc.runTestData(theProgram, answer);

	Thread.yield();
	// A null result means no run was started. Otherwise join waits for the run to finish, so the
	// exit status and output printed below are complete.
	if (rtd!=null) {
	  try {
	    rtd.join();
	  } catch(java.lang.InterruptedException ie) {
	    System.out.println("Interrupted Exception");
	  }
	  System.out.println("Exit status " + rtd.getExitStatus());
	  System.out.println(rtd.getStdout());
	}
      } else {
	System.out.println("no test data to check it against");
      }
    } catch (Exception ex) {
      System.out.println(ex.getMessage());
    }
  }
  
  protected void runModelSolutionInteractively() {
    runInteractively(getContext().getModelSolution());
  }

  protected void runModelSolutionAgainstTestData() {
    runAgainstTestData(getContext().getModelSolution());
  }
  
  protected void removeModelSolution() {
    File f = new File(getContext().getModelSolution());
    f.delete();
  } 

  /**
   * Returns the exercise client's result; ExerciseRun prints a notice when it is false.
   */
  protected boolean unsetExercise() {
    return getExerciseClient().clearExercise(getBrowseItem());
  }


}
