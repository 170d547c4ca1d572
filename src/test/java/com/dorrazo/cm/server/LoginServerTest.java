/*
 * Checks the login server through its RMI stub, and through a LoginServerAPI built in the test on
 * the same address, using the student account and course java known to the servers that TestRoot
 * starts. It covers refused logins, distinct session keys per login, that ending a session works
 * once and logging out ends all of a user's sessions, one-time registration limited to existing
 * courses, and that the browse tree lists only the courses a profile takes.
 */
package com.dorrazo.cm.server;

import static org.junit.Assert.*;

import com.dorrazo.cm.TestRoot;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.login.CeilidhConnection;
import com.dorrazo.cm.login.InvalidLoginException;
import com.dorrazo.cm.login.LoginException;

import java.rmi.Naming;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Login refusals, the session rules, registering and the course browse tree, over RMI.
 */
public class LoginServerTest {
	private static String fAddress;
	private static remoteLoginServer fLogin;
	private static UserProfile fStudent = new UserProfile("student", "Sam Student");

	@BeforeClass
	public static void lookUp() throws Exception {
		fAddress = TestRoot.startServers();
		fLogin = (remoteLoginServer) Naming.lookup("rmi://" + fAddress + "/rCeilidhLoginServer");
	}

	@Test
	public void wrongPasswordAndUnknownLoginAreRefused() throws Exception {
		// A known login with a wrong password and an unknown login both throw
		// InvalidLoginException, so a caller cannot tell the two cases apart.
		for (UserProfile p : new UserProfile[] {fStudent, new UserProfile("nobody", "No Body")}) {
			try {
				fLogin.loginUser(p, "guess");
				fail();
			} catch (InvalidLoginException e) {
			}
		}
	}

	@Test
	public void loginNamesTheServersAndTheCourses() throws Exception {
		CeilidhConnection c = fLogin.loginUser(fStudent, "secret");
		// The course server's RMI name is built from the same address as the login server's.
		assertEquals("rmi://" + fAddress + "/rCourseServer", c.getCourseServerAddress());
		assertEquals("java", c.getCourseParticipation());
		// Two logins by the same user get different session keys.
		assertNotEquals(c.getSessionKey(), fLogin.loginUser(fStudent, "secret").getSessionKey());
	}

	@Test
	public void sessionsEndOnceAndLogoutEndsAllOfAUser() throws Exception {
		// Built directly, with null where SubmissionTest passes a CourseServer; the sessions below
		// are made and checked on this instance.
		LoginServerAPI login = new LoginServerAPI(fAddress, null);
		String k1 = login.loginUser(fStudent, "secret").getSessionKey();
		String k2 = login.loginUser(fStudent, "secret").getSessionKey();
		assertTrue(login.isSession(k1, "student"));
		// A key is valid only together with the login it was issued to.
		assertFalse(login.isSession(k1, "other"));
		// endSession returns true only the first time; a second call on the same key returns
		// false.
		assertTrue(login.endSession(k1));
		assertFalse(login.endSession(k1));
		assertFalse(login.isSession(k1, "student"));
		// Logging out also ends k2, which was never ended on its own, and returns false once the
		// user has no session left.
		assertTrue(login.logoutUser(fStudent));
		assertFalse(login.isSession(k2, "student"));
		assertFalse(login.logoutUser(fStudent));
	}

	@Test
	public void registerAddsANewUserOnceAndOnlyToCoursesThere() throws Exception {
		UserProfile newbie = new UserProfile("newbie", "New Student");
		// Refused for a user who already exists, and for a course that does not.
		assertFalse(fLogin.canRegister(fStudent, "java"));
		assertFalse(fLogin.canRegister(newbie, "nosuch"));
		assertTrue(fLogin.register(newbie, "pw", "java"));
		assertEquals("java", fLogin.loginUser(newbie, "pw").getCourseParticipation());
		try {
			// A second registration of the same login throws LoginException rather than returning
			// false.
			fLogin.register(newbie, "pw", "java");
			fail();
		} catch (LoginException e) {
		}
	}

	@Test
	public void browseTreeHoldsOnlyTheCoursesTaken() throws Exception {
		remoteCeilidhServer browse = (remoteCeilidhServer) Naming.lookup("rmi://" + fAddress + "/rCeilidhServer");
		// A profile with no course participation gets an empty tree.
		assertEquals(0, browse.getCourseBrowseStructure(new UserProfile("x", "Nobody")).size());
		UserProfile p = new UserProfile("student", "Sam Student");
		p.setCourseParticipation("java");
		assertArrayEquals(new String[] {"java"}, browse.getCourseBrowseStructure(p).browseItemNames());
	}
}
