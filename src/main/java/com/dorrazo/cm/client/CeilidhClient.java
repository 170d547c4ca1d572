/*
 * Sets up the client side of a session: the constructor creates the work area and exercise client
 * only when the configured client root is a readable directory, and logOnUser then creates the
 * user's area and passes it and the session key to the exercise client. getUserArea, getUser and
 * serialiseUser all go through the work area's user area, so they depend on logOnUser having run.
 */
package com.dorrazo.cm.client;

import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserArea;

import java.io.File;
import java.io.IOException;

public class CeilidhClient {
	
	private WorkArea			fWorkArea;
	private ExerciseClient		fExerciseClient;
		
	public CeilidhClient() throws CeilidhClientException {
	
		File		ceilidhRoot = new File(CeilidhClientConfig.ClientAreaRoot());
		if (ceilidhRoot.isDirectory() && ceilidhRoot.canRead()) {
			fWorkArea = new WorkArea();
			fExerciseClient = new ExerciseClient();
		} else {
			throw new CeilidhClientException("cannot read: "+ceilidhRoot.getPath());
		}
	}
	
		
	public WorkArea getWorkArea() { return fWorkArea; }

	public void logOnUser(User theUser, String skey) throws CeilidhClientException {
		
		fWorkArea.createUserArea(theUser);
		
		// attach user area workStation to exercise Client
		fExerciseClient.attachUserArea(fWorkArea.getUserArea());
		fExerciseClient.attachSessionKey(skey);
	}
	
	public UserArea getUserArea() { return fWorkArea.getUserArea(); }
	
	public ExerciseClient getExerciseClient() { return fExerciseClient; }
	
	public User getUser()
		{ return fWorkArea.getUserArea().getUser(); }
	
	/**
	 * An IOException while serialising is swallowed and reported only as false.
	 */
	public boolean serialiseUser() {
		try {
			getUserArea().serialiseUser();
			return true;
		} catch (IOException e) {
		}
		return false;
	}	
}
