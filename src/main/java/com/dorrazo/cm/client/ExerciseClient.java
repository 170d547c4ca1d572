/*
 * Links the user's local work area to the remote exercise items. setupExercise creates a local
 * exercise directory and unpacks the downloaded project into it. Submissions, mark views and
 * submission counts are remote calls that each carry the user's profile and the session key.
 * attachUserArea and attachSessionKey must be called before the other methods, because almost all
 * of them read fUserArea or fSessionKey. One RunClient is created with this client and re-pointed
 * at an exercise on each getRunClient call.
 */
package com.dorrazo.cm.client;

import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.client.user.UserArea;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.GenericProjectManager;
import com.dorrazo.cm.common.project.PFECPPProjectManager;
import com.dorrazo.cm.common.project.PFEJAVAProjectManager;
import com.dorrazo.cm.common.project.Submission;
import com.dorrazo.cm.common.project.TCourseProjectManager;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.common.project.TProjectManager;
import com.dorrazo.cm.common.project.VCAFEProjectManager;
import com.dorrazo.cm.common.project.VCPPProjectManager;
import com.dorrazo.cm.marking.MarkingException;
import com.dorrazo.cm.modules.client.CourseBrowseItem;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;
import com.dorrazo.cm.server.SecurityCheckException;
import com.dorrazo.cm.setup.SetupActionException;
import com.dorrazo.cm.submit.SubmissionException;
import com.dorrazo.cm.submit.TSubmissionReceipt;

import java.io.File;
import java.rmi.RemoteException;

public class ExerciseClient {
	
	private UserArea		fUserArea;
	private RunClient		fRunClient;
	private String			fSessionKey;
	
	public ExerciseClient() {
		
		// The RunClient keeps this reference so it can resolve exercise paths through
		// getExercisePath.
		fRunClient = new RunClient(this);

	}	
	
	public void attachUserArea(UserArea theArea) { fUserArea = theArea; }
	
	public void attachSessionKey(String skey) { fSessionKey = skey; } 
		
	public boolean isExerciseSetup(ExerciseBrowseItem ex) {
		
		return fUserArea.exerciseExists(ex.key().toString());
	}

	public String getExerciseQuestion(ExerciseBrowseItem ex) throws RemoteException {
		return ex.question();
	}

	public String getExercisePath(ExerciseBrowseItem ex) {
	
		// The trailing separator lets callers append a bare file name, as clearExercise and
		// RunClient do.
		return fUserArea.getExercisePath(ex.key().toString()) + File.separator;	
	}
	
	public boolean clearExercise(ExerciseBrowseItem ex) {
			
		boolean		success = true;
		String		dir = getExercisePath(ex);
		File 		f = new File(dir);
		
		String[] files = f.list(); 
		// Deletion stops at the first entry that cannot be removed, and false is returned with the
		// rest of the directory left in place; a non-empty subdirectory fails here because
		// File.delete does not recurse.
		for (int i=0; i<files.length; i++) {
			if (!(success = new File(dir + files[i]).delete())) {
				break;
			}
		}
		
		if (success) {
			
			// The directory itself is removed only after every entry inside it has been deleted.
			success = f.delete();
		}
		return (success);
	}
	
	
	public RunClient getRunClient(ExerciseBrowseItem ex) {
		
		// Every call returns the same RunClient, so attaching a new exercise also re-points any
		// reference a caller kept from an earlier call.
		fRunClient.attachExercise(ex);
		return fRunClient;
	}	
		
	/*
	*	setup the exercise
	*/
	public void setupExercise(ExerciseBrowseItem ex) throws SetupActionException {
		
		//get exercise key
		String exName = ex.key().toString();		
		
		//create exercise area in userworkarea if not exists
		if ( ! fUserArea.createExercise (exName) )
			throw new SetupActionException ("unable to setup user work area");
		
		// Any failure while downloading or unpacking is rethrown as SetupActionException with only
		// its message; the exercise directory created above is not removed.
		try {
			//download the setup package
			TProject p = ex.setupExercise(fUserArea.getUser()); 
			
			//setup
			fUserArea.setupProject(p, exName); 
		}
		catch (Exception e) { throw new SetupActionException(e.getMessage()); } 
	}

	public TSubmissionReceipt viewMarks (ExerciseBrowseItem ex) 
			throws RemoteException, SubmissionException, SecurityCheckException,
				ArchivingRetrievalException  {

		TSubmissionReceipt	tSubR;
		

			/*
			* 2 actions have to be achieved in serial order
			*
			*/

			tSubR = ex.viewMarks(fUserArea.getUser().getProfile(), fSessionKey);

			String title;
			// The count lookup is a second remote call made after the marks are fetched, and its
			// security and retrieval failures reach the caller as SubmissionException with only
			// the message kept.
			try {
				title =
					"Results on " + ex.key().toString() + " for user " + 
					fUserArea.getUser().getProfile().logName() + " (submission " + 
					getSubmissionTries(ex) + " of " + ex.getProperties().getMax_Sub() + ")";
			}
			catch (SecurityCheckException sce) {
				throw new SubmissionException (sce.getMessage());
			}
			catch (ArchivingRetrievalException are) {
				throw new SubmissionException (are.getMessage());
			}

		tSubR.getMarkingResult();
		  
		return tSubR;
	}

	public TSubmissionReceipt viewCourseMarks (CourseBrowseItem cbi) 
			throws RemoteException, SecurityCheckException,
				ArchivingRetrievalException  {

		TSubmissionReceipt	tSubR;		
			// The title built here goes only to standard output.
			tSubR = cbi.viewCourseMarks(fUserArea.getUser().getProfile(), fSessionKey);

			String title;	
				title =
					"Results on " + cbi.key().toString() + " for user "
						+ fUserArea.getUser().getProfile().logName() + " (" 
						+ fUserArea.getUser().getProfile().fullName() + ")" ;
			
			System.out.println("CourseResults:" + title);

		
		tSubR.getMarkingResult();
		  
		return tSubR;
	}


	public TSubmissionReceipt submitExercise(ExerciseBrowseItem ex, TProject theProject) throws RemoteException, SubmissionException, MarkingException {
		TSubmissionReceipt	tSubR;
		int 			currSubTries = 0; 

		try { 
			// The count is read before submitting, so it excludes this attempt; with 2 attempts
			// already recorded, this one is numbered 3.
			currSubTries = getSubmissionTries(ex)+1;
		}
		catch (SecurityCheckException sce) {
			throw new SubmissionException (sce.getMessage());
		}
		catch (ArchivingRetrievalException are) {
			throw new SubmissionException (are.getMessage());
		}

		/*
		 create submission object
		 pass to exercise for execution
		*/
		Submission sub = 
			new  Submission(theProject, fUserArea.getUser().getProfile(), fSessionKey);
		// The Submission built above carries the project, the user's profile and the session key
		// to the exercise.
		tSubR = ex.submitExercise(sub);

		String title;
		
		title = "Results on " + ex.key().toString() + " for user " + 
				fUserArea.getUser().getProfile().logName() + " (submission "+ 
				currSubTries + " of " + ex.getProperties().getMax_Sub()+ ")";

		tSubR.getMarkingResult();

		return tSubR;
	}       

	
	/**
	* Calculate the number of submissions, for an exercise, for a specific student
	*
	* @return the number of submissions made so far
	*/

	public int getSubmissionTries(ExerciseBrowseItem ex) throws RemoteException, SecurityCheckException, ArchivingRetrievalException {
		
		// Security and archive-retrieval failures pass straight through to the caller here; the
		// other methods convert them.
		return ex.getSubmissionTries(fUserArea.getUser().getProfile(), fSessionKey);
	}         

	public TProjectManager getProjectManager (ModuleProperties tmprop) {
		// get project type frm module properties.
		String projectType = tmprop.getProjectType();

		TCourseProjectManager tcmp = null;
		// Four types are matched exactly and generic types by prefix, with the full type string
		// passed to GenericProjectManager; an unrecognised type returns null.
		if (projectType.equals(ModuleProperties.kVCPP_PROJECT)) {
			tcmp = new VCPPProjectManager();
		}
		else if (projectType.equals(ModuleProperties.kVCAFE_PROJECT)) {
			tcmp = new VCAFEProjectManager();
		}
		else if (projectType.equals(ModuleProperties.kPFEJAVA_PROJECT)) {
			tcmp = new PFEJAVAProjectManager();
		}
		else if (projectType.startsWith(ModuleProperties.kGENERIC_PROJECT_PREFIX)) {
			tcmp= new GenericProjectManager(tmprop.getGenPRJDef(),projectType);
		}
		else if (projectType.equals(ModuleProperties.kPFECPP_PROJECT)) {
			tcmp= new PFECPPProjectManager();
		}

		if (tcmp != null) {
			// Save-file names are applied only when a manager was created.
			tcmp.setSaveFileNames(tmprop.getSaveFileNames());  
		}
		
		return tcmp; 
	}
       
	public String getTitle (ExerciseBrowseItem ex, TProject theProject) 
			throws RemoteException, SubmissionException, MarkingException {

		String title;
		int stries;   
		try {
			// A failure in the count lookup still stops the method, even though the title built
			// here shows no submission number.
			stries=getSubmissionTries(ex);
			if (stries <1) stries=1;
			title = "Results on " + ex.key().toString() + " for user " + 
				fUserArea.getUser().getProfile().logName() ;
		}
		catch (SecurityCheckException sce) {
			throw new SubmissionException (sce.getMessage());
		}
		catch (ArchivingRetrievalException are) {
			throw new SubmissionException (are.getMessage());
		}
 
	
		return title;	
	}
	
public String getSubmittedTitle (ExerciseBrowseItem ex, TProject theProject) 
				throws RemoteException, SubmissionException, MarkingException {

		String title;
	
		try {
			// No 1 is added, so once the third attempt has been recorded the title reads
			// "submission 3 of" the maximum.
			title = "Results on " + ex.key().toString() + " for user " + 
				fUserArea.getUser().getProfile().logName() + " (submission "+ 
				getSubmissionTries(ex)+ " of " + ex.getProperties().getMax_Sub()+")";
		}
		catch (SecurityCheckException sce) {
			throw new SubmissionException (sce.getMessage());
		}
		catch (ArchivingRetrievalException are) {
			throw new SubmissionException (are.getMessage());
		}
 
	
		return title;	
	}
}
