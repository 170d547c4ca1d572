/*
 * Declares five remote calls that take a UserProfile or a session string. Login,
 * registration-check and registration calls may also throw LoginException.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.login.CeilidhConnection;
import com.dorrazo.cm.login.LoginException;

import java.rmi.RemoteException;

/**
 * Remote API for Login Server
 */
public interface remoteLoginServer extends java.rmi.Remote
{
   public CeilidhConnection loginUser(UserProfile userprofile, 
				      String password)
        throws LoginException, RemoteException;
   
   public boolean logoutUser(UserProfile userprofile)
        throws RemoteException;

   public boolean endSession(String session)
     throws RemoteException;

   public boolean canRegister(UserProfile profile, String courseCode)
     throws LoginException, RemoteException;

   /**
    * This takes both a password and a course string along with the profile.
    */
   public boolean register(UserProfile profile, 
			String password, 
			String userCourse) 
        throws LoginException, RemoteException;
}
