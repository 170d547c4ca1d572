/*
 * Handles commands for an exercise that is not set up or has no project files yet. It offers only
 * setup, up and quit, and ignores any other word.
 */
package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.setup.SetupActionException;

public class ExerciseUnset extends TExerciseState {
  
  public ExerciseUnset(ExerciseCommand theContext) {
    super(theContext);
  }
  
  public void executeCommand(String command) {
    if (command.equals(Command.kUP)) {
      signalToUnit();
    } else if (command.equals(ExerciseCommand.kSETUP)) {
      setupExercise();
    } else if (command.equals(Command.kQUIT)) {
      signalExit();
    }
  }

  public void displayCommands() {
    System.out.print("Exercise Level Commands [ set vq up ]:    ");
  }
  
  /**
   * Returns whether setup succeeded, though executeCommand discards the result; on failure it
   * prints the reason.
   */
  private boolean setupExercise() {
    try {
      getExerciseClient().setupExercise(getBrowseItem());
      return true;
    } catch(SetupActionException ex) {
      System.out.println(ex.getMessage());
      System.out.println("nothing setup...");
      return false;
    }
  }
}
