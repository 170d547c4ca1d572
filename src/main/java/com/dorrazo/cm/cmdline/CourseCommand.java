package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.modules.client.CourseBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;

import java.rmi.RemoteException;

/**
 * maintains state associated with a course <BR>
 *  has a SystemLevelBrowser children etc <BR>
 * @see SystemCommand
 * @see UnitCommand <BR>
 */
public class CourseCommand extends Command {
	/**
	 * Any word that is not one of these commands is taken as a unit name.
	 */
	private static final String kLU = "lu";
	private static final String kVM = "vm";
	private static final String kCSUM = "csum";


	public CourseCommand(TBrowseItem course) {
		super(course);
		}
	/**
	 * display Course Level commands
	 * @see Command
	 * @see TBrowseItem
	 */
	public  void displayCommands() {
		 System.out.print("Course Level Commands [ vm csum lu up ]:    "); 
		}

	/**
	 * execute a course level command
	 * @see Command
	 */
	public Command execute(String commandType) throws RemoteException {
		// A word that matches neither a command nor a unit keeps this level.
		Command nextCommand = this;
		if (commandType.equals(kLU))
			listUnits();
		else if (commandType.equals(kVM))
			System.out.println(((CourseBrowseItem)getBrowseStructure()).getMOTD());
		else if (commandType.equals(kCSUM))
			System.out.println(((CourseBrowseItem)getBrowseStructure()).getSummary());
		else if (commandType.equals(kUP))
			return(Command.system);
		else if (commandType.equals(kQUIT))
			return(null);
		else
			{
			// A matching unit becomes Command.unit, so "up" from the exercise level returns to it.
			TBrowseItem unit = getBrowseItem(commandType);
			if (unit != null)
				{
				nextCommand = new UnitCommand(unit);
				Command.unit = nextCommand;
				}

			}
		return(nextCommand);
		}
	private void listUnits()
	{
		displayBrowseItems();
	}
}
