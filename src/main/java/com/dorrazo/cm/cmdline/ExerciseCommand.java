/*
 * Exercise-level menu command. The constructor reads the exercise's module properties and uses the
 * shared ExerciseClient to get a project manager, set its exercise path and skeleton name, and
 * take its development environment. Each menu display asks an ExerciseStateCreator for the current
 * state object. execute passes every command but vq to that state, then follows its signals back
 * to the unit level or out of the session.
 */
package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.client.ExerciseClient;
import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.TProjectManager;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;

import java.io.File;
import java.rmi.RemoteException;

public class ExerciseCommand extends Command {
// the exercise level command names
	static final String kDEVELOPENV = "dev";
	static final String kVIEWTESTDATA = "vtd";
	static final String kVIEWQUESTION = "vq";
	static final String kSETUP = "set";
	static final String kRUT ="rut";
	static final String kRUN = "run";
	static final String kVP = "vp";
	static final String kSUBMIT = "submit";
	static final String kRUNM = "runm";
	static final String kRUMT = "rumt";
	static final String kUNSET = "unset";
	static final String kVIEWMARKS = "vm";
	static final String kEXIT = "exit";


	// shared ExerciseClient .. this runs all
	// the associated Exercise/Project/Development etc work..
	static ExerciseClient fgExerciseClient = Command.fgTheClient.getExerciseClient();


	private TDevelopEnv fDevelopEnv;
	private TProjectManager fProjectManager;
	private ModuleProperties fProperties;
	/**
	 * Replaced on each displayCommands; execute uses the state from the last display, and
	 * Command.executeCommand always displays before it executes.
	 */
	private TExerciseState fTheState;
	private ExerciseStateCreator fStateCreator;

	/**
	 * construct an ExerciseCommand for the exercise browse item
	 */
	public ExerciseCommand(TBrowseItem exercise) throws RemoteException {
		super(exercise);
		fProperties=getBrowseItem().getProperties();
		fProjectManager = fgExerciseClient.getProjectManager(fProperties);
		// The exercise path comes from the shared client for this exercise's browse item.
		fProjectManager.setExercisePath(fgExerciseClient.getExercisePath(getBrowseItem()));
		fProjectManager.setSkeletonName(fProperties.getSkeletonName());
		fDevelopEnv = fProjectManager.getDevelopEnv();
		fStateCreator=new ExerciseStateCreator(this);
		}

	public void displayCommands() {		
		fTheState=fStateCreator.getState();
		fTheState.displayCommands();
	}

	public Command execute(String commandType) throws RemoteException {
		Command nextCommand = this;
		if (commandType.equals(kVIEWQUESTION))
			System.out.println(fgExerciseClient.getExerciseQuestion((ExerciseBrowseItem)
					getBrowseStructure()));
			else{
			// After the state runs the command, goToUnit returns the saved unit command and
			// exitCeilidh returns null, which ends Run's loop.
			fTheState.executeCommand(commandType);
			if (fTheState.goToUnit())
				nextCommand = Command.unit;
			else if (fTheState.exitCeilidh())
				nextCommand = null;
			}
		return(nextCommand);
		}
		
		ExerciseBrowseItem getBrowseItem() {
			return((ExerciseBrowseItem)getBrowseStructure());
			}
		ModuleProperties getProperties() {
			return (fProperties);
			}
		TDevelopEnv getDevelopEnv() {
			return(fDevelopEnv);
			}
		TProjectManager getProjectManager(){
			return(fProjectManager);
			}
		void setNewDevelopEnv(){
			// Takes the environment again from the project manager, replacing the one taken at
			// construction.
			fDevelopEnv= fProjectManager.getDevelopEnv();
			}			
		String getModelSolution(){
			// The exercise path and model solution name are joined with no separator added between
			// them.
			return(new String(fgExerciseClient.getExercisePath(getBrowseItem()) +
					getProperties().getModelSolnName()));
		   }
		boolean modelSolutionExists(){
				return(new File(getModelSolution()).exists());
		   }
}
