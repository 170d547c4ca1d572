/*
 * Serializable pairing of a user's profile with a string array of module state; both constructors
 * copy the profile, and a new user from a profile starts with an empty state array.
 */
package com.dorrazo.cm.client.user;

import java.io.Serializable;

/**
 * bind together a user's profile and client local state...
 */
public class User implements Serializable {
	private UserProfile fUserProfile;
	private String[] fModuleState;
	
public User (UserProfile aUser){
	this.fUserProfile=new UserProfile(aUser);	
	this.fModuleState=new String[0];
	}

public User(User aUser){
	this.fUserProfile=new UserProfile(aUser.getProfile());
	// The state array is stored by reference, so the copy and its source share one array.
	this.setModuleState(aUser.getModuleState()); 
	}
	
public UserProfile getProfile() {
	return (fUserProfile);
	}
	
public void setModuleState(String[] theState) {
	fModuleState=theState;	
	}

public String[] getModuleState() {
	return(fModuleState);
	}

public void setProfile(UserProfile profile) {
	this.fUserProfile=profile;
	}
}
