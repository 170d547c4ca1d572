/*
 * Client-side course node in the browse tree, holding a course name, a title and the unit items
 * added with addUnitItem. Summary, notes, message of the day and marks are fetched on each call
 * from the remote servers held statically in TBrowseItem, keyed by a CourseKey built from the
 * name. The matching assign method must have run first, or the call dereferences null.
 */
package com.dorrazo.cm.modules.client;

import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.CourseKey;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.server.SecurityCheckException;
import com.dorrazo.cm.submit.TSubmissionReceipt;

import java.io.Serializable;
import java.rmi.RemoteException;

public class CourseBrowseItem extends TBrowseItem implements Serializable {
	private String fName;
	private String fTitle;

	public CourseBrowseItem(String theName, String theTitle) {
		super();
		fName = new String(theName);
		fTitle = new String(theTitle);
	}

	public void addUnitItem(TBrowseItem theItem) {
		// Items keep insertion order and duplicates are not rejected; getBrowseItem returns the
		// first match by name.
		super.addBrowseItem(theItem);
	}
	public String name() {
		return fName;
	}

	public String toString(){
	  // For name cs1 and title Intro this gives "cs1 - Intro".
	  return new String(fName + " - " + fTitle);
  }

	public String title() {
		return fTitle;
	}
	public String getSummary() throws RemoteException{
		return getCourseServerAPI().getCourseSummary(key());
	}
	public String getNotes() throws RemoteException{
    	return getCourseServerAPI().getCourseNotes(key());
	}
	
	public String getMOTD() throws RemoteException{
		return getCourseServerAPI().getCourseMOTD(key());
	}

	public Key key() {
		return new CourseKey(fName);
	}
	/**
 	* @param userProfile the profile of the user whose marks are requested
 	* @param sessionKey the session key of the user
 	* @return the submission receipt for this course
 	*/
	public TSubmissionReceipt viewCourseMarks(UserProfile userProfile, String sessionKey)
		throws RemoteException, SecurityCheckException, ArchivingRetrievalException{
		return getSubmissionServerAPI().getReceipt4Course(key(), userProfile, sessionKey);
	}	
}
