package com.dorrazo.cm.modules.client;

import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.ExerciseKey;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.Submission;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.marking.MarkingException;
import com.dorrazo.cm.server.SecurityCheckException;
import com.dorrazo.cm.setup.SetupActionException;
import com.dorrazo.cm.submit.SubmissionException;
import com.dorrazo.cm.submit.TSubmissionReceipt;

import java.io.Serializable;
import java.rmi.RemoteException;

public class ExerciseBrowseItem extends TBrowseItem implements Serializable {
	//The fields to store the key information for the exercise....
	private String fCourse;
	private String fUnit;
	private String fName;
	private String fTitle;

	public ExerciseBrowseItem(String cse, String unit, String ex, String title) {
		super();
		fName = new String(ex);
		fUnit = new String(unit);
		fCourse = new String(cse);
		fTitle = new String(title);
	}

	public String name() {
		return fName;
	}

	public String toString(){
	  return new String(fName + " - " + fTitle);
  }

	public String title() {
		return fTitle;
	}

	public String question() throws RemoteException{
		return getCourseServerAPI().getExerciseQuestion(key());
	}
	public TProject setupExercise( User theUser )
		throws RemoteException, SetupActionException {
		return getCourseServerAPI().setupExercise(key(), theUser);
	}
	
	/**
	 * Submit a particular exercise.
	 * @param theSubmission A Submission object describing the appropriate projects.
	 * @return TSubmissionReceipt An object denoting a receipt
	 */
	public TSubmissionReceipt submitExercise( Submission theSubmission )
		throws RemoteException, SubmissionException, MarkingException{
		return getSubmissionServerAPI().submitExercise(key(), theSubmission);
	}
  
  /**
   * Returns the number of tries students have made to submit their exercise.
   */
  public int getSubmissionTries(UserProfile theUserProfile, String theSessionKey)
    throws RemoteException, SecurityCheckException, ArchivingRetrievalException{
    return getSubmissionServerAPI().getSubmissionTries(theUserProfile, key(), theSessionKey);
  }

	/**
	 * @param userProfile the profile of the user whose marks are requested
	 * @param sessionKey the session key of the user
	 * @return the submission receipt for this exercise
	 */
	public TSubmissionReceipt viewMarks(UserProfile userProfile, String sessionKey)
		throws RemoteException, SecurityCheckException, ArchivingRetrievalException{
		return getSubmissionServerAPI().getReceipt4Exercise(key(), userProfile, sessionKey);
	}	
	public Key key() {
		return new ExerciseKey(fCourse, fUnit, fName);
	}
	//Retrieve the properties associated with the exercise...
	public ModuleProperties getProperties() throws RemoteException{
		return getCourseServerAPI().getExerciseProperties(key());
	}
}
