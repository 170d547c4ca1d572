/*
 * Handles the exercise-level commands once an exercise is set up and its executable exists, which
 * is the case TExerciseState.getState maps to this class. Each command word is matched against the
 * Command and ExerciseCommand constants and sent to a helper, most of them inherited from
 * TExerciseDevelopRun. The up, quit and exit commands only set flags, which the caller reads
 * through goToUnit and exitCeilidh. Submitting and viewing marks go through the shared exercise
 * client and print the marking results it returns.
 */
package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.marking.MarkingException;
import com.dorrazo.cm.marking.TMarkingResult;
import com.dorrazo.cm.server.SecurityCheckException;
import com.dorrazo.cm.submit.SubmissionException;
import com.dorrazo.cm.submit.TSubmissionReceipt;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

public class ExerciseRun extends TExerciseDevelopRun {
  
  public ExerciseRun(ExerciseCommand theContext) {
    super(theContext);
  }
  
  /**
   * A word that matches no branch is ignored and leaves the state unchanged.
   */
  public void executeCommand(String command) throws RemoteException {
    if (command.equals(Command.kUP)) {
      signalToUnit();
    } else if (command.equals(ExerciseCommand.kSETUP)) {
      // A confirmed setup deletes the executable, so the next getState lookup no longer finds one
      // and picks the develop state instead.
      if (setupExercise()) removeExecutable();
    } else if (command.equals(ExerciseCommand.kDEVELOPENV)) {
      launchDevelopEnv();
    } else if (command.equals(ExerciseCommand.kVIEWTESTDATA)) {
      viewTestData();
    } else if (command.equals(ExerciseCommand.kRUT)) {
      runUserProgramAgainstTestData();
    } else if (command.equals(ExerciseCommand.kRUN)) {
      runUserProgramInteractively();
    } else if (command.equals(ExerciseCommand.kRUNM)) {
      runModelSolutionInteractively();
    } else if (command.equals(ExerciseCommand.kRUMT)) {
      runModelSolutionAgainstTestData();
    } else if (command.equals(ExerciseCommand.kVIEWMARKS)) {
      viewMarks();
    } else if (command.equals(ExerciseCommand.kSUBMIT)) {
      
      
      submitExercise();
    } else if (command.equals(ExerciseCommand.kVP)) {
      viewProjectFiles();
    } else if (command.equals(Command.kQUIT)) {
      signalExit();
      closeOpenThreads();
    } else if (command.equals(ExerciseCommand.kEXIT)) {
      signalExit();
      closeOpenThreads();
    } else if (command.equals(ExerciseCommand.kUNSET)) {
      if (!unsetExercise()) System.out.println("couldn't unset this exercise");
    }
  }
  
  public void displayCommands() {
    if (getContext().modelSolutionExists())
      System.out.print
      ("Exercise cmds: [ set unset vq dev vtd vp run rut runm rumt submit vm up quit ]  ");
    else
      System.out.print
      ("Exercise cmds: [ set unset vq dev vtd vp run rut submit vm up quit ]  ");
  }
  
  private void removeExecutable() {
    File f = new File(getProjectManager().getExecutable());
    f.delete();
  }
  
  private void runUserProgramInteractively() {
    runInteractively(getProjectManager().getExecutable());
  }
  
  private void runUserProgramAgainstTestData() {
    runAgainstTestData(getProjectManager().getExecutable());
  }
  
  private void submitExercise() throws RemoteException {
    
    // The project's files are filled in before the project is fetched and passed to the submission
    // call.
    getProjectManager().fillProjectFiles();
    TProject  theProject= getProjectManager().getProject();
    try {
      TSubmissionReceipt subr= getExerciseClient().submitExercise(getBrowseItem(), theProject);
      

      // The marks are printed only when neither a marking nor a submission exception was thrown;
      // either exception prints its message instead.
      printMarkingResult(subr.getMarkingResult());
    }catch(MarkingException ex) {

      System.out.println(ex.getMessage());
    }catch(SubmissionException se) {
      System.out.println(se.getMessage());
      
    }
  }


  
  /**
   * Shared by every call and every instance. printMarkingResult raises it while printing a
   * result's children and lowers it afterwards, so it is back at its starting value once the
   * top-level call returns.
   */
  private static int flevel=0;
  /**
   * Prints a result and then its children, depth first, and tags each block with its depth. With
   * flevel at 0 the root prints as L1, its children as L2 and their children as L3.
   */
  private void printMarkingResult(TMarkingResult tmr) {
    int currentlevel=flevel+1;
    
    System.out.println("(L"+currentlevel+")===========================");
    System.out.println("Mark:"+tmr.getMarkValue());
    System.out.println("Grading:"+tmr.getGradingValue());
    System.out.println("Cweight:"+tmr.getCanonicalWeight());
    System.out.println("Description:"+tmr.getDescription());
    System.out.println("Feedback:"+tmr.getFeedback());
    System.out.println("==============================");
    Vector vect=tmr.getChildren();
    if (vect!=null) {
      flevel=currentlevel;

      for (Enumeration e=vect.elements();e.hasMoreElements();) {
	TMarkingResult temptm=(TMarkingResult)e.nextElement();
	printMarkingResult(temptm);
      }
      
      flevel--;
    }
  }
  



  public void viewMarks() throws RemoteException {
    
    try {
    TSubmissionReceipt subr=getExerciseClient().viewMarks(getBrowseItem());


    // Only the top-level grading value and feedback are shown here, not the child results that
    // printMarkingResult walks.
    System.out.println("Overall Mark: " + subr.getMarkingResult().getGradingValue() + " Feedback:" +
		       subr.getMarkingResult().getFeedback());
    }catch(ArchivingRetrievalException ex) {
      System.out.println(ex.getMessage());
    }catch(SecurityCheckException se) {
      System.out.println(se.getMessage());
      
    }catch(Exception e) {
      System.out.println(e.getMessage());

    }

    // Printed after every attempt, whether or not the marks were fetched.
    System.out.println("ExerciseRun vm selected");
  }




}
