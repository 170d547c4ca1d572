/*
 * Serializable bundle of a project, the user's profile and a session key, fixed at construction
 * and read back through getters, with no setters.
 */
package com.dorrazo.cm.common.project;

import com.dorrazo.cm.client.user.UserProfile;

import java.io.Serializable;

public class Submission implements Serializable {
	
	private TProject ftheProject;
	private UserProfile ftheUserProfile;
	private String ftheSessionKey;
	
	/**
	 * Stores the three references as given, without copying or null checks.
	 */
	public Submission(TProject theProject, UserProfile theUserProfile, String theSessionKey) {
		ftheProject = theProject;
		ftheUserProfile = theUserProfile;
		ftheSessionKey = theSessionKey;
	}

	public UserProfile getUserProfile(){ return ftheUserProfile; }
	public TProject getProject(){ return ftheProject; }
	public String getSessionKey(){ return ftheSessionKey; }
	
}
