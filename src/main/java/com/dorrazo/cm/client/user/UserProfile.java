package com.dorrazo.cm.client.user;

import java.io.Serializable;

/**
 * courseParticipation is set only through its setter and is not copied by the copy constructor.
 */
public class UserProfile implements Serializable {
	private String fLogName;
	private String fFullName;

	private String courseParticipation;
	
	public UserProfile(String logName,String fullName)
		{
		// A null log name or full name throws NullPointerException here.
		this.fLogName=new String(logName);
		this.fFullName=new String(fullName);
		}

	/**
	 * Copies the log name and full name only; courseParticipation stays null in the copy.
	 */
	public UserProfile(UserProfile aUser){
		this.fLogName=new String (aUser.logName());
		this.fFullName = new String (aUser.fullName());
		}

		
	public String logName(){
		return(fLogName);
		}
		
	public String fullName(){
		return(fFullName);
		}

/**
 * check to see if this UserProfile matches another..
 * @param up the UserProfile to compare this one with...
 * @return true if they are the same ..false if not..
 */
	public boolean equals(UserProfile up){
		// courseParticipation is ignored in the comparison. up must not be null.
		if (   (up.logName().equals(this.logName()))
		     &&(up.fullName().equals(this.fullName())) )
		    return(true);
		else
			return(false);
		}


	public void setCourseParticipation(String courseParticipation) {
		this.courseParticipation = courseParticipation;
	}

	
	public String getCourseParticipation() {
		return courseParticipation;
	}
}
