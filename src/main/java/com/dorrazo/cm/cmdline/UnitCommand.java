/*
 * Handles unit-level commands: it lists exercises, prints the notes or the summary, goes up to the
 * stored course and returns null on quit. Any other word is looked up as an exercise name, and a
 * match opens that exercise.
 */
package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.modules.client.UnitBrowseItem;

import java.rmi.RemoteException;

public class UnitCommand extends Command {
  
  private static final String kLX= "lx";
  private static final String kVN= "vn";
  private static final String kUSUM= "usum";

  public UnitCommand(TBrowseItem unit) {
    super(unit);
  }
  
  
  public void displayCommands() {
    System.out.print("Unit Level Commands [ lx vn usum up ]:    ");
  }

  public Command execute(String commandType) throws RemoteException {
    // Starting from this object means an unknown word keeps the user at the unit level.
    Command nextCommand= this; 
    
    if (commandType.equals(kLX)) {
      listExercises();
    } else if (commandType.equals(kUP)) {
      // Returns the course that SystemCommand recorded when the user entered it.
      nextCommand= course;
    } else if (commandType.equals(kVN)) {
      System.out.println(((UnitBrowseItem)getBrowseStructure()).getNotes());
    } else if (commandType.equals(kUSUM)) {
      System.out.println(((UnitBrowseItem)getBrowseStructure()).getSummary());
    } else if (commandType.equals(kQUIT)) {
      nextCommand= null;
    } else {
      TBrowseItem exercise= getBrowseItem(commandType);
      if (exercise!= null) {
	nextCommand= new ExerciseCommand(exercise);
	// Recorded in Command's shared exercise slot.
	Command.exercise= nextCommand;
      }
    }

    return nextCommand;
  }

  private void listExercises() {
    displayBrowseItems();
  }
  
}
