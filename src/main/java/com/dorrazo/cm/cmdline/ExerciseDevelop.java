/*
 * Exercise state whose executeCommand sends set, dev, vtd, vp, runm, rumt, unset, up and quit to
 * helpers of its base class; other commands do nothing here.
 */
package com.dorrazo.cm.cmdline;

public class ExerciseDevelop extends  TExerciseDevelopRun{

public ExerciseDevelop(ExerciseCommand theContext) {
	super(theContext);
	}

public void executeCommand(String command){
	if (command.equals(Command.kUP)) {
		// Leaving for the unit level is refused while the development environment is running.
		if (getDevelopEnv().isRunning())
			System.out.println("please close development environment first!");
		else
			signalToUnit();

	}else if (command.equals(ExerciseCommand.kSETUP))		
		setupExercise();	
			
	else if (command.equals(ExerciseCommand.kDEVELOPENV))		
			launchDevelopEnv();
		
	else if (command.equals(ExerciseCommand.kVIEWTESTDATA))		
				viewTestData();
			
	else if (command.equals(ExerciseCommand.kVP))		
					viewProjectFiles();
				
	else if (command.equals(Command.kQUIT))
					{signalExit();
					// Exit is signalled first, then open threads are closed.
					closeOpenThreads();
					}					
	else if (command.equals(ExerciseCommand.kRUNM)) 
					runModelSolutionInteractively();

	else if (command.equals(ExerciseCommand.kRUMT)) 
					runModelSolutionAgainstTestData();
					
	else if (command.equals(ExerciseCommand.kUNSET)) {
					if (!unsetExercise()) System.out.println("couldn't unset this exercise");
					}

		}
public void displayCommands() {
			// runm and rumt are listed only when the model solution file exists, though
			// executeCommand accepts them either way.
			if (getContext().modelSolutionExists())
				System.out.print("Exercise Level Commands: [ set unset vq dev vtd vp runm rumt up quit ]  ");
			else
				System.out.print("Exercise Level Commands: [ set unset vq dev vtd vp up quit ]  ");
		}
}
