/*
 * Runs client start-up in steps the caller must take in order. The constructor prints environment
 * details and creates the CeilidhClient. connectToServers finds the login server over RMI, asks
 * for credentials up to three times, looks up the Ceilidh, course and submission servers named in
 * the returned connection, and logs the user on. Init downloads the course browse structure for
 * that user, and Run opens the course view frame. Init and Run read fields that connectToServers
 * sets, so they fail with null values if called first. A failed login or an empty course list ends
 * the process with System.exit(0).
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.client.CeilidhClient;
import com.dorrazo.cm.client.CeilidhClientException;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.login.CeilidhConnection;
import com.dorrazo.cm.login.InvalidLoginException;
import com.dorrazo.cm.login.LoginException;
import com.dorrazo.cm.main.CeilidhConfig;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.server.remoteCeilidhServer;
import com.dorrazo.cm.server.remoteCourseServer;
import com.dorrazo.cm.server.remoteLoginServer;
import com.dorrazo.cm.server.remoteSubmissionServer;
import com.dorrazo.cm.utils.Common;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Properties;

/**
 * Top level GUI class.
 *
 */
public class JFCCeilidhGUI
{
	/**
	 * Course Browser - course structure fetched from the server
	 */
	private TBrowseItem fCourseBrowser;

	/** 
	 * Main application server
	 */
	private remoteCeilidhServer fTheServer;

    /**
     * Ceilidh Client - assigned to frame
     */
    private CeilidhClient fCeilidhClient;

	/**
	 * The connection details for this (Student) user
	 */
	private CeilidhConnection connection;

	/**
	 * The Login Server
	 */
	private remoteLoginServer fLoginServer;

	/**
	 * The user who logged in
	 */
	private User theUser = null;

	/** 
	 * Create a CeilidhGUI
	 */
	public JFCCeilidhGUI() throws CeilidhClientException
	{
		dumpSystemInfo();
		System.out.print("initialising clients....");
		fCeilidhClient = new CeilidhClient();
		System.out.println("done");
	}

	/**
	 * attempt to connect to available servers
	 */
	public void connectToServers() throws NotBoundException, MalformedURLException,
			CeilidhClientException, RemoteException
	{

        String LoginServerAddress = System.getProperty("LOGIN_ADDR", CeilidhConfig.getLoginServerAddress());
        String LoginServerName = System.getProperty("CeilidhLoginServer", "rCeilidhLoginServer");
        LoginServerAddress = "rmi://"+LoginServerAddress+"/"+LoginServerName;

		connection = null;
		fLoginServer = (remoteLoginServer)Naming.lookup(LoginServerAddress);

		CeilidhLogin cl = new CeilidhLogin();
		theUser = null;
		// At most three passes, stopping early once loginUser returns a non-null connection. Each
		// failure is only printed, and a null return without an exception also uses up a try.
		for (int LoginTriesNum = 3; LoginTriesNum > 0 && connection == null; LoginTriesNum--)
		{
		    // cl is asked again for the user and password on each pass.
		    theUser = cl.getUser(); 
			String password = cl.getPassword(); 
			try {
				connection = fLoginServer.loginUser(theUser.getProfile(), password);
			} 
			catch (InvalidLoginException ile)
			{
				System.out.println("Invalid Password for User:" + theUser.getProfile().logName());
				System.out.println(ile.getMessage());
			} 
			catch (LoginException lex)
			{
				System.out.println(lex.getMessage());
			} 
			catch (RemoteException re)
			{
				System.out.println(re.getMessage());   
			}
		}

		if(connection == null) {
			System.out.println("Exiting, Could not get a CeilidhConnection from the LoginServer");
			// The exit status is 0 on this failure path too.
			System.exit(0);    
		} 
		
		String CeilidhServerName   = connection.getCeilidhServerAddress(); 
		String CourseServerName    = connection.getCourseServerAddress(); 
		String SubmissionServerName= connection.getSubmissionServerAddress(); 

		remoteCeilidhServer theCeilidhServer = null;
		remoteCourseServer theCourseServer = null;
		remoteSubmissionServer theSubmissionServer = null;

		// The addresses from the login server are used as full RMI names; a failed lookup
		// propagates to the caller as an exception.
		theCeilidhServer = (remoteCeilidhServer)Naming.lookup(CeilidhServerName);
		fTheServer = theCeilidhServer;

		theCourseServer  = (remoteCourseServer)Naming.lookup(CourseServerName);
		theSubmissionServer= (remoteSubmissionServer)Naming.lookup(SubmissionServerName);
		// Registered statically on TBrowseItem, so all browse items share these two servers.
		TBrowseItem.assignRemoteCourseServer(theCourseServer);
		TBrowseItem.assignRemoteSubmissionServer(theSubmissionServer);

        // The session key issued at login goes to the client.
        fCeilidhClient.logOnUser(theUser, connection.getSessionKey());

		System.out.println("Welcome to CourseMaster " + theUser.getProfile().fullName());
		System.out.println("User " + theUser.getProfile().logName() + " participates in courses: " + connection.getCourseParticipation());

		// Stores the course participation from the connection in the profile, which Init then
		// sends to getCourseBrowseStructure.
		UserProfile up = theUser.getProfile();
		up.setCourseParticipation(connection.getCourseParticipation());
		theUser.setProfile(up);
	}

	/**
	 * Initialize the application.
	 */
	public void Init() throws RemoteException
	{
		try
		{
			fCourseBrowser = fTheServer.getCourseBrowseStructure(theUser.getProfile());
			// A structure with no items ends the process.
			if (fCourseBrowser.size() < 1)
			{
			 	System.out.println("Could not download the course. Check login registration for user " + theUser.getProfile().logName());
				System.exit(0);
			}
		}
		catch (RemoteException re)
		{
			// Printed and handed to the caller, so Run is not reached without a course structure.
			System.err.println("Remote Exception " + re.getMessage());
			throw re;
		}

        // A static field shared by every course view frame; it must be set before Run constructs
        // the frame.
        JFCCeilidhCourseViewFrame.fgTheClient = fCeilidhClient;
	}

	/**
	*  Run the client
	*/
	public void Run()
	{
        JFCCeilidhCourseViewFrame fJFCCeilidhCourseViewFrame = new JFCCeilidhCourseViewFrame(fCourseBrowser);
        fJFCCeilidhCourseViewFrame.show();
        fJFCCeilidhCourseViewFrame.displaySystemMOTD();
        // The login server and connection are attached only after the frame is shown and the MOTD
        // is displayed.
        fJFCCeilidhCourseViewFrame.attachServerConnection(fLoginServer, connection);
	}


	/**
	  * Debugging routine.  It prints out lots of information about
	  * the users environment to help debug platform-specific problems.
	  */
	private void dumpSystemInfo()
	{
		// The system properties serve as defaults, which getProperty falls back to.
		Properties p = new Properties(System.getProperties());

		System.out.println("============================================");
		System.out.println("Running " + Common.getNameAndVersion() +
					" for " + p.getProperty("os.name") +
					" release " + p.getProperty("os.version") +
					" on the " + p.getProperty("os.arch") +
					" platform");
		System.out.println("java version " + p.getProperty("java.version") +
					" is in " + p.getProperty("java.home"));
		System.out.println();
		System.out.println(p.getProperty("user.name") +
					" you are currently in " + p.getProperty("user.dir"));
		System.out.println("============================================");
	}
}
