/*
 * Shows a CeilidhLoginFrame and blocks the calling thread, polling once a second, until the frame
 * has stored a non-empty user name and password in this object's fields; the result is wrapped as
 * a User.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.client.CeilidhClientException;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserProfile;

/**
 * The interface to Ceilidh login. This creates a CeilidhLoginFrame and runs it.
 * The window is initialised with the user's Operating System username by
 * default.
 */
public class CeilidhLogin {

    /**
     * Volatile because the frame's event thread writes these fields while getUserResponse polls
     * them on another thread.
     */
    volatile String user;
    volatile String fullname;
    volatile String password;
    UserProfile theUser;
    CeilidhLoginFrame fCeilidhLoginFrame;
		
    public User getUser() throws CeilidhClientException	{
		fCeilidhLoginFrame = new CeilidhLoginFrame(this);
		fCeilidhLoginFrame.show();
		theUser = getUserResponse();
		if (theUser==null)
		    throw new CeilidhClientException("CeilidhClient: null user");
	
		return new User(theUser);
    }
	
    public UserProfile getUserResponse() throws CeilidhClientException 
    {
		user = new String("");
		fullname = new String("");
		password = new String("");
	
		try	{
	    	while ((user.equals("")) || (password.equals("")))	{
				Thread.sleep(1000*1);
	    	}
	
	    	theUser = new UserProfile(user,fullname);
		}
		catch (InterruptedException io) {
	    	// An interrupt while waiting is rethrown as a CeilidhClientException.
	    	throw new CeilidhClientException("EX:interrupted Exception"+io.getMessage());
		}
		return theUser;
    }

    public String getPassword() {
        return password;
    }
}
