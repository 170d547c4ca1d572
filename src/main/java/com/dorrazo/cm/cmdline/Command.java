package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.client.CeilidhClient;
import com.dorrazo.cm.client.CeilidhClientException;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.modules.client.TBrowseItem;

import java.io.DataInputStream;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * implements a Command that can be executed from a Command Menu
 * these are nested and form a hierachical menu
 */
public abstract class Command { 

	protected static final String kQUIT  = "quit";
	protected static final String kUP    = "up";
	/**
	 * The shared client is set by CeilidhCommandLine.Init before any Command is built.
	 */
	static protected CeilidhClient fgTheClient;
	private TBrowseItem fBrowser;
	/**
	 * These hold the current command at each level; "up" and the exercise states return to them.
	 */
	static Command course;
	static Command unit;
	static Command exercise;
	static Command system;


/**
 * default Command --- a NULL one !
 */
	protected Command() {}
/**
 * display Commands at this level and execute Command
 * with next Command to execute..
 */
    public Command executeCommand() throws RemoteException {
		String cmd = parseLine();
		// On an input error parseLine returns null and the same command is kept. Only execute
		// returning null ends the command loop.
		return (cmd == null ? this : execute(cmd));
		}

/**
 * DisplayCommands Menu
 */
    public abstract void displayCommands();
/**
 * execute Command Command, from this level, and
 * returning the next level to be processed
 */
	public abstract Command execute(String commandType) throws RemoteException;
/**
 * construct a Command using this TBrowseItem as it's Top level node  in the hierachy
 */
	protected Command(TBrowseItem b) {
		fBrowser = b;
		}
/**
 * Returns the highest level of this Command browse hierarchy
 */
	public TBrowseItem getBrowseStructure() {
		return (fBrowser);
		}
/**
 * parse a line for use by executeCommand - this is a convenience
 * function for a Command Interface
 */
	private String parseLine() {
		displayCommands();
				try
		  {
			return (getLine());
		  }
		  catch(CeilidhClientException ex)
		  {
			System.err.println(ex.getMessage());
			return (null);
		  }
		}
/**
 * Display BrowseItems at this level
 */
	 public void displayBrowseItems() {
		// An item with no children prints nothing.
		if ( fBrowser.size() == 0)
			return;
		Vector bt = fBrowser.getBrowseItems();
		for (int i = 0; i < bt.size(); i++) {
			TBrowseItem b = (TBrowseItem)bt.elementAt(i);
			System.out.println(b.name() + " : " + b.title());
			}

		}
/**
 * retrieve a BrowseItem
 * @param theItem BrowseItem to retrieve
 */
	 public TBrowseItem getBrowseItem(String theItem) {
		return (fBrowser == null ? null : fBrowser.getBrowseItem(theItem)) ; 
		}

	private String getLine() throws CeilidhClientException {
				DataInputStream kybd = new DataInputStream(System.in);
				String theCommand = new String("nothing");
				try
				  {
					theCommand = kybd.readLine();
					// The end of the input quits.
					if (theCommand == null) return(kQUIT);
					// Input is trimmed, so "  quit " matches "quit".
					theCommand = theCommand.trim();
					return(theCommand);
				  }
				catch(IOException ex)
				  {
					throw new CeilidhClientException( "Command: input error for commands");
				  }

	}
    
	/**
	 * this stores the Command state in the user so that it can be saved
	 * in the UserArea and restored at a later date.
	 */

	 protected void saveModuleStatus() {
		 User usr=fgTheClient.getUser();
		// The key of the current level is stored as an array that getInitialCommand reads back as
		// [course, unit, exercise].
		usr.setModuleState(fBrowser.key().toStringArray());
		}
		
	public static Command getInitialCommand(TBrowseItem b) throws RemoteException{
		Command firstCommand;
		// Index 0 is the course name, 1 the unit and 2 the exercise. For example, length 2 opens
		// the unit menu and length 0 opens the system menu.
		String modules[] = fgTheClient.getUser().getModuleState();

        // create the CourseBrowse Interface
        system=new SystemCommand(b);   
        // If the item chosen at the deepest level is null, the system menu is returned instead.
        if (modules.length > 0)
        { 
			course = new CourseCommand(system.getBrowseItem(modules[0]));
			if (modules.length > 1)  
				 {
				 unit = new UnitCommand(course.getBrowseItem(modules[1]));
				 if (modules.length > 2)
					 {
					 TBrowseItem item = unit.getBrowseItem(modules[2]);
					 if (item == null) return(system);
					 exercise = new ExerciseCommand(item);
					 firstCommand = exercise;
					 } else {
					 firstCommand = unit;
					 }
			} else {
			firstCommand = course;
			}
         } else {  
         	firstCommand = system;
		 }
		 // check to see if we really have a module ..
		if (firstCommand.getBrowseStructure() == null)
			return(system);
		else
			return(firstCommand);
		}
	}
