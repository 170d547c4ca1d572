/*
 * Runs a command-line session. The constructor prints system details and builds the client.
 * connectToServers finds the login server over RMI, prompts for a login until one succeeds, then
 * looks up the Ceilidh, course and submission servers named by the connection and logs the user on
 * to the client. Init must come next, since it uses the Ceilidh server and user set there to fetch
 * the course browse tree and install the client as Command's shared client. Run then steps through
 * Command objects until one returns null, saves the module state and the user, ends the session
 * and exits the JVM.
 */
package com.dorrazo.cm.cmdline;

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
 * command line client: logs the user on through the login server,
 * looks up the Ceilidh, course and submission servers and runs
 * the interactive command loop
 */
public class CeilidhCommandLine {
	             
	/**
	 * Top browse item fetched in Init; Run builds the first Command from it.
	 */
	private TBrowseItem fCourseBrowser;
	private remoteCeilidhServer fTheServer;
	private CeilidhClient fCeilidhClient;
	private remoteLoginServer fLoginServer;
	/**
	 * Stays null until a login succeeds; Run later takes the session key from it to end the
	 * session.
	 */
	private CeilidhConnection connection = null;
	/**
	 * Holds the user from the most recent login prompt, which is the one logged on once a
	 * connection is made.
	 */
	private User theUser=null;
						 
	public CeilidhCommandLine()  throws CeilidhClientException {
		dumpSystemInfo();
		System.out.print("initialising clients....");
		fCeilidhClient=new CeilidhClient();
		System.out.println("done");
		}

	public void connectToServers() throws NotBoundException,MalformedURLException,
					  					 RemoteException,CeilidhClientException {

		// look up the login server in the registry
        String LoginServerAddress = System.getProperty("LOGIN_ADDR", CeilidhConfig.getLoginServerAddress());
        String LoginServerName = System.getProperty("CeilidhLoginServer", "rCeilidhLoginServer");
        LoginServerAddress = "rmi://" + LoginServerAddress + "/" + LoginServerName;
        fLoginServer = (remoteLoginServer) Naming.lookup(LoginServerAddress);
        
        // Only invalid logins use up this count.
        int LoginTriesNum = 3;
        // get the user to login
        CeilidhLogin cl=new CeilidhLogin();
		connection = null;

 				while ((LoginTriesNum > 0) && (connection == null)) {
 					theUser=cl.getUser();
 					String password=cl.getPassword();
                 try {
               			     	// A non-null connection ends the loop.
               			     	connection = fLoginServer.loginUser(theUser.getProfile(),password);
                } catch (InvalidLoginException ile){
                        System.out.println("Invalid Login for User:" + theUser.getProfile().logName());
                        System.out.println(ile.getMessage());
                 		LoginTriesNum--;
						// From 3, the first invalid login leaves 2 and prompts again; the second
						// leaves 1 and exits the JVM.
						if (LoginTriesNum < 2) System.exit(0);                      
                } catch (LoginException lex) {
                			// Any other login failure prints its message and prompts again without
                			// using up a try.
                			System.out.println(lex.getMessage());
                }
                }
                if (connection != null) {
                        System.out.println("Registered with the Login Server");
                        // The connection supplies full names that go straight to Naming.lookup.
                        String CeilidhServerName=connection.getCeilidhServerAddress();
                        String CourseServerName=connection.getCourseServerAddress();
                        String SubmissionServerName=connection.getSubmissionServerAddress();                        
						remoteCeilidhServer theCeilidhServer=null;
						remoteCourseServer theCourseServer=null;
						remoteSubmissionServer theSubmissionServer=null;
						try { 
                        	// fTheServer is set before the other lookups. A name that is not bound
                        	// is reported to the caller.
                        	theCeilidhServer=(remoteCeilidhServer) Naming.lookup(CeilidhServerName);
                        	fTheServer=theCeilidhServer;
                        	theCourseServer=(remoteCourseServer) Naming.lookup(CourseServerName);
                        	theSubmissionServer=(remoteSubmissionServer) Naming.lookup(SubmissionServerName);                     
                        } catch(MalformedURLException mfe) {
                        	// A malformed server name reaches the caller as a RemoteException
                        	// carrying the original message.
                        	throw new RemoteException(mfe.getMessage());
                        }
                        // this sets a static reference in TBrowseItem to the remote server
                        TBrowseItem.assignRemoteCourseServer(theCourseServer);
                        TBrowseItem.assignRemoteSubmissionServer(theSubmissionServer); 
                        fCeilidhClient.logOnUser(theUser, connection.getSessionKey());
                        System.out.println("Welcome to " + Common.getNameAndVersion() +
                                           " " + theUser.getProfile().fullName());
                        UserProfile up=theUser.getProfile();
                        // The participation from the connection is set on the profile object
                        // itself, so the profile that Init sends to the server carries it.
                        up.setCourseParticipation(connection.getCourseParticipation());
                        theUser.setProfile(up);
                        }
                else {
                        System.out.println("Exiting, Could not get a CeilidhConnection from the LoginServer");
                        System.exit(0);
						}
						}

	/**
	 * fetch the course browse structure and hand the client to the commands
	 */
	public void Init() throws RemoteException {
			                
		        // fCourseBrowser is the top level Browseitem -- SystemCommand
		        fCourseBrowser = fTheServer.getCourseBrowseStructure(theUser.getProfile());		        
		        // This must be set before Run, because Command.getInitialCommand reads the user's
		        // module state through it and ExerciseCommand builds its shared exercise client
		        // from it.
		        Command.fgTheClient = fCeilidhClient;
	}
	/**
	 * here we run the interactive command line interface, for the command set see Command
	 */
	public void Run() throws RemoteException {
		// Starts at the level recorded in the user's saved module state, or at the system level.
		Command all = Command.getInitialCommand(fCourseBrowser);
		Command nextCmd = all;
		Command lastCmd=all;
		// Each command returns the next one, and null ends the session; lastCmd keeps the last
		// non-null command so that its position can be saved.
		while (nextCmd != null) {
			lastCmd=nextCmd;
			nextCmd = lastCmd.executeCommand();
			}

			// store the module status for the next session..
			lastCmd.saveModuleStatus();
			// Comes after saveModuleStatus so the stored user holds this session's module state.
			fCeilidhClient.serialiseUser();
			String sessionKey=connection.getSessionKey();
			// The result of ending the session changes only the farewell message.
			if (fLoginServer.endSession(sessionKey))
					{
					System.out.println("Exiting JavaCeilidh at :" + Common.getCurrentTimeStamp());
					} else {
					System.out.println("Exiting JavaCeilidh");
					}
			System.exit(0);

		}
		
		/**
		 * Dump Some information about this system
		 */
	private void dumpSystemInfo() {
		// The system properties act as defaults, so each getProperty falls back to them.
		Properties p = new Properties(System.getProperties());
		System.out.println("============================================");
		System.out.println("Running JavaCeilidh v0.0 for " + p.getProperty("os.name")+ " release "
				+ p.getProperty("os.version") + " on the " + p.getProperty("os.arch") +
				" platform");
		System.out.println("java version " + p.getProperty("java.version") + " is in " +
				p.getProperty("java.home"));
		System.out.println();
		System.out.println(p.getProperty("user.name") +" you are currently in " +
				p.getProperty("user.dir"));
		System.out.println("============================================");
		}
		
}
