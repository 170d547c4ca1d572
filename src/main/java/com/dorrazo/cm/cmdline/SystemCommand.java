/*
 * Handles top-level commands: it lists courses, prints the message of the day and returns null on
 * quit. Any other word is treated as a course name, and a match moves the user to a new
 * CourseCommand.
 */
package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.modules.client.SystemBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;

import java.rmi.RemoteException;

public class SystemCommand extends Command {
  
  private static final String kLC= "lc";
  private static final String kVM= "vm";
  
  
  public SystemCommand(TBrowseItem system) {
    super(system);
    // Registers this instance in Command's shared slot for the system level.
    Command.system= this;
  }
  

  public void displayCommands() {
    System.out.print("System Level Commands [ lc vm ]:    ");
  }

  public Command execute(String commandType) throws RemoteException {
    Command nextCommand= this;
    if (commandType.equals(kLC)) {
      listCourses();
    } else if (commandType.equals(kVM)) {
      System.out.println(((SystemBrowseItem)getBrowseStructure()).getMOTD());
    } else if (commandType.equals(kQUIT)) {
      nextCommand= null;
    } else {
      TBrowseItem cse= getBrowseItem(commandType);
      if (cse!= null) {
	nextCommand=  new CourseCommand(cse);
	// Stored here so that UnitCommand can return to this course when the user types up.
	Command.course= nextCommand;
      }
    }
    return nextCommand;
  }

  private void listCourses() {
    displayBrowseItems();
  }
}
