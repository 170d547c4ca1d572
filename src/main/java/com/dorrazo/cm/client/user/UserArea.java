package com.dorrazo.cm.client.user;

import com.dorrazo.cm.common.project.ProjectException;
import com.dorrazo.cm.common.project.TProject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * maintains per-user (by logName)
 * personal data on the client side.
 * This is where saved data about a user's
 * interactions with the CMS is stored,
 * (i.e. List of the Modules visited the
 * most recent Module visited etc..)
 */
public class UserArea  {             
	private String fUserAreaPath; 
	private User fUser;
	private File fUserArea;

/**
 * construct this UserArea
 * @param workAreaPath  - the path to the root of the users workarea
 * @param theUser - user this area will belong to
 */
public UserArea(String workAreaPath,User theUser) {
	// The user area is a directory named by the log name, directly under workAreaPath.
	this.fUserArea=new File(workAreaPath+File.separator+theUser.getProfile().logName());
	this.fUserAreaPath=fUserArea.getAbsolutePath();
	// This area keeps its own copy of the user, and serialiseUser writes that copy.
	this.fUser = new User(theUser);
	}
/**
 * create a users UserArea
 */
public void create() throws UserAreaException {
	// Does nothing if the area is already a readable directory. mkdir creates only the last
	// directory, so workAreaPath must already exist.
	if ( !(exists()) )  {
		if(fUserArea.mkdir() == false) {
			throw new UserAreaException("cannot create user area: " +  fUserArea.getPath());
		}
	}
}

/**
 * Does this user have a UserArea ?
 * @return true if it does , false if not..
 */
public boolean exists() { 
	// Both are needed: a readable plain file does not count as a user area.
	if ((fUserArea.isDirectory()) && (fUserArea.canRead()) ) 
		return(true);	
	else {
		return(false);
	}
}
/**
 * Does this user have a writeable UserArea ?
 * @return true if it does , false if not..
 */
public boolean isWriteable() { 
	if ((exists()) && (fUserArea.canWrite()))
		return(true);
	else {
		return(false);
	}
}

/**
 * is there an area setup for this user to work
 * on a particular exercise ?
 * @param theExercise the exercise to check for..
 */
public boolean exerciseExists(String theExercise) { 
	// An exercise area counts only if it is a writable directory.
	File f=new File(getExercisePath(theExercise));	
	if ((f.isDirectory()) && (f.canWrite())) 
		return(true);
	else
		return(false);
	}

/**
 * create a working area for a particular exercise
 * @param theExercise
 */
public boolean createExercise(String theExercise) {
	File f=new File(getExercisePath(theExercise));
	if (!f.isDirectory()) {
		f.mkdir(); // needs checking
		}	
	// The result of mkdir is not used; canWrite decides, and it is false when the directory still
	// does not exist.
	return(f.canWrite());
	}

/**
 * return the path to this exercise
 * @param theExercise 
 */
public String getExercisePath(String theExercise) {
	return(fUserAreaPath + File.separator + theExercise);
	}

public void setupProject(TProject theProject,String theExercise) throws ProjectException {
	// The trailing separator makes the project unpack inside the exercise directory.
	theProject.unpackProject(getExercisePath(theExercise)+File.separator);
	}

public User getUser(){
	return(fUser);
	}

public void serialiseUser() throws IOException {
	// The file is <area>/<logName>/<logName>, the same layout CeilidhLogin.getUser reads back
	// from.
	String sfile=fUserArea.getPath()+File.separator + fUser.getProfile().logName();
	FileOutputStream fos= new FileOutputStream(sfile);
	try {
	ObjectOutputStream out=new ObjectOutputStream(fos);
	out.writeObject(fUser);
	// Flushed before closing the streams.
	out.flush();
	out.close();
	} finally {
	fos.close();
	}
	}

}
