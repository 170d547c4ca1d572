/*
 * Checks logins and registrations against the users file and keeps live sessions in memory. Each
 * call reads the file again, so edits to it apply at once, and register rewrites the whole file. A
 * successful login stores a random session key against the login and gives the client the RMI
 * addresses of the other servers; the submission server then calls isSession before accepting
 * work. All public methods are synchronized on this object, so reads and rewrites of the file do
 * not overlap within this server.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.CourseKey;
import com.dorrazo.cm.login.CeilidhConnection;
import com.dorrazo.cm.login.InvalidLoginException;
import com.dorrazo.cm.login.LoginException;
import com.dorrazo.cm.modules.CourseServer;
import com.dorrazo.cm.utils.FileLineReader;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Logs users in against the users file of the server root, one user a line:
 * login:password:full name:course,course,...
 */
public class LoginServerAPI extends UnicastRemoteObject implements remoteLoginServer {
	public static final String kUSERSFILE = "users.txt";
	/**
	 * Resolved against the server root at construction, so ServerConfig.Init has to run first for
	 * the path to point there.
	 */
	private File fUsersFile = new File(ServerConfig.getCeilidhRoot(), kUSERSFILE);
	private String fServerAddress;
	private CourseServer fCourseServer;
	/** session key -> login */
	private Hashtable fSessions = new Hashtable();
	private SecureRandom fRandom = new SecureRandom();

	public LoginServerAPI(String serverAddress, CourseServer cs) throws RemoteException {
		fServerAddress = serverAddress;
		fCourseServer = cs;
	}

	private Vector readUsers() throws LoginException {
		Vector users = new Vector();
		try {
			FileLineReader flr = new FileLineReader(fUsersFile);
			String line;
			while ((line = flr.getNextLine()) != null) {
				line = line.trim();
				// Blank lines and lines starting with # are skipped. Limit 4 keeps any further
				// colons in the course field, so "a:p:Ann Lee:c1,c2" gives four fields.
				if (line.length() > 0 && line.charAt(0) != '#') users.addElement(line.split(":", 4));
			}
		} catch (IOException e) {
			throw new LoginException("cannot read the users file: " + e.getMessage());
		}
		return users;
	}

	private String[] findUser(Vector users, String login) {
		for (int i = 0; i < users.size(); i++) {
			String[] u = (String[]) users.elementAt(i);
			// Lines with fewer than four fields are never matched.
			if (u.length == 4 && u[0].equals(login)) return u;
		}
		return null;
	}

	public synchronized CeilidhConnection loginUser(UserProfile profile, String password) throws LoginException {
		String[] u = findUser(readUsers(), profile.logName());
		if (u == null || !u[1].equals(password))
			throw new InvalidLoginException("unknown login or wrong password");
		// 130 random bits written in base 32 give a key of up to 26 characters.
		String key = new BigInteger(130, fRandom).toString(32);
		fSessions.put(key, u[0]);
		CeilidhConnection c = new CeilidhConnection();
		c.setCeilidhServerAddress("rmi://" + fServerAddress + "/rCeilidhServer");
		c.setCourseServerAddress("rmi://" + fServerAddress + "/rCourseServer");
		c.setSubmissionServerAddress("rmi://" + fServerAddress + "/rSubmissionServer");
		c.setSessionKey(key);
		c.setCourseParticipation(u[3]);
		return c;
	}

	public synchronized boolean logoutUser(UserProfile profile) {
		// Removes every session held by this login, not just one, and returns true if any was
		// removed.
		return fSessions.values().removeAll(Arrays.asList(profile.logName()));
	}

	public synchronized boolean endSession(String session) {
		return fSessions.remove(session) != null;
	}

	/** whether the session key is a live session of this login */
	public synchronized boolean isSession(String session, String login) {
		// A null session never matches. An unknown key makes get return null, which equals no
		// login.
		return session != null && login.equals(fSessions.get(session));
	}

	public synchronized boolean canRegister(UserProfile profile, String courseCode) throws LoginException {
		if (fCourseServer.getModule(new CourseKey(courseCode)) == null) return false;
		String[] u = findUser(readUsers(), profile.logName());
		// False for a course the course server does not know. Otherwise it is true for a new user,
		// or for a user not yet in that course. The list is split on commas, so "c1,c2" contains
		// c2 but not c.
		return u == null || !Arrays.asList(u[3].split(",")).contains(courseCode);
	}

	public synchronized boolean register(UserProfile profile, String password, String userCourse) throws LoginException {
		if (!canRegister(profile, userCourse))
			throw new LoginException("cannot register " + profile.logName() + " for " + userCourse);
		Vector users = readUsers();
		String[] u = findUser(users, profile.logName());
		if (u == null) {
			// A new user gets a line with this password, the profile's full name and the one
			// course.
			users.addElement(new String[] {profile.logName(), password, profile.fullName(), userCourse});
		} else if (!u[1].equals(password)) {
			throw new InvalidLoginException("wrong password");
		} else {
			// An empty course list takes the course alone, so no leading comma appears: "" becomes
			// "c1", and "c1" becomes "c1,c2".
			u[3] = u[3].length() == 0 ? userCourse : u[3] + "," + userCourse;
		}
		try {
			// Writes back only the parsed user lines, so comment and blank lines read earlier are
			// not written again.
			FileWriter fw = new FileWriter(fUsersFile);
			for (int i = 0; i < users.size(); i++)
				fw.write(String.join(":", (String[]) users.elementAt(i)) + "\n");
			fw.close();
		} catch (IOException e) {
			throw new LoginException("cannot write the users file: " + e.getMessage());
		}
		return true;
	}
}
