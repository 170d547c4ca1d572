/*
 * Submits answers for course java through the client's ExerciseClient to the RMI servers. It also
 * submits directly to a second CourseServer, LoginServerAPI and SubmissionServerAPI, run in the
 * test's JVM, for a course errs that start writes to disk. Each errs exercise gets a mark.make
 * whose echoed MARK line, missing line, sleep or properties set up one case: no mark, a malformed
 * mark, a timeout, a closed exercise, a one-submission limit and a weight of 2. Each test uses its
 * own login, sub1 to sub4, so attempt counts and archive folders do not mix.
 */
package com.dorrazo.cm.server;

import static org.junit.Assert.*;

import com.dorrazo.cm.TestRoot;
import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.client.ExerciseClient;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserArea;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.ExerciseKey;
import com.dorrazo.cm.common.CourseKey;
import com.dorrazo.cm.common.UnitKey;
import com.dorrazo.cm.common.project.PFEJAVA_Project;
import com.dorrazo.cm.common.project.ProgramFile;
import com.dorrazo.cm.common.project.Submission;
import com.dorrazo.cm.marking.MarkInstantiationException;
import com.dorrazo.cm.marking.MarkingException;
import com.dorrazo.cm.modules.CourseServer;
import com.dorrazo.cm.modules.client.CourseBrowseItem;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.submit.SubmissionException;

import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Submitting and marking, the submission count and the marks, through the client classes and
 * JCserver over RMI; the refusals and the marking errors on a course of their own.
 */
public class SubmissionTest {
	private static String fAddress;
	private static remoteLoginServer fLogin;
	/**
	 * Exercise add of unit intro in course java.
	 */
	private static ExerciseBrowseItem fAdd = new ExerciseBrowseItem("java", "intro", "add", "Add two numbers");
	/**
	 * Reads two integers and prints them joined by the operator that replaces OP.
	 */
	private static final String kMAIN = "import java.util.Scanner;\npublic class Main { public static void main(String[] a) {"
			+ " Scanner s = new Scanner(System.in); System.out.println(s.nextInt() OP s.nextInt()); } }\n";
	private static CourseServer fErrs;
	private static LoginServerAPI fErrsLogin;
	private static SubmissionServerAPI fErrsSubmit;

	@BeforeClass
	public static void start() throws Exception {
		fAddress = TestRoot.startServers();
		fLogin = (remoteLoginServer) Naming.lookup("rmi://" + fAddress + "/rCeilidhLoginServer");
		TBrowseItem.assignRemoteCourseServer((remoteCourseServer) Naming.lookup("rmi://" + fAddress + "/rCourseServer"));
		TBrowseItem.assignRemoteSubmissionServer((remoteSubmissionServer) Naming.lookup("rmi://" + fAddress + "/rSubmissionServer"));

		// Written under TestRoot.courses() before fErrs.Init below.
		File errs = new File(TestRoot.courses(), "errs.course");
		exercise(errs, "u1.unit/nomark", "", "all:\n\t@echo no marks here\n");
		exercise(errs, "u1.unit/badmark", "", "all:\n\t@echo MARK:high:1:a:b\n");
		// The marking's sleep of 5 s outlasts the 1 s PROG_TIMEOUT.
		exercise(errs, "u1.unit/slow", "PROG_TIMEOUT 1\n", "all:\n\t@sleep 5\n");
		exercise(errs, "u1.unit/closed", "STATE CLOSED\n", "all:\n\t@echo MARK:50:1:ok:fine\n");
		// MAX_SUB 1 allows one submission; the second one is refused.
		exercise(errs, "u2.unit/once", "MAX_SUB 1\n", "all:\n\t@echo MARK:50:1:ok:fine\n");
		exercise(errs, "u2.unit/other", "WEIGHT 2\n", "all:\n\t@echo MARK:50:1:ok:fine\n");
		fErrs = new CourseServer();
		fErrs.Init();
		// Given fErrs, so registering and logging in for course errs work on this instance.
		fErrsLogin = new LoginServerAPI(fAddress, fErrs);
		fErrsSubmit = new SubmissionServerAPI(fErrs, fErrsLogin);
	}

	private static void exercise(File course, String path, String props, String make) throws Exception {
		// Every exercise is PFEJAVA; any extra properties follow on later lines.
		TestRoot.write(new File(course, path + ".exercise/properties.txt"), "PROJECT_TYPE PFEJAVA\n" + props);
		TestRoot.write(new File(course, path + ".exercise/mark.make"), make);
	}

	/** a new user of the course java, logged in, with the client's ExerciseClient */
	private static ExerciseClient client(String login) throws Exception {
		UserProfile p = new UserProfile(login, "Test User");
		// register throws for a login already known, so each login name can be passed here only
		// once per server store.
		fLogin.register(p, "pw", "java");
		UserArea area = new UserArea(TestRoot.init() + "/client/work", new User(p));
		area.create();
		ExerciseClient ec = new ExerciseClient();
		ec.attachUserArea(area);
		ec.attachSessionKey(fLogin.loginUser(p, "pw").getSessionKey());
		return ec;
	}

	private static PFEJAVA_Project answer(String op) {
		PFEJAVA_Project p = new PFEJAVA_Project();
		p.addProjectFile(new ProgramFile("Main.java", kMAIN.replace("OP", op)));
		return p;
	}

	private static Submission errsSubmission(String login) throws Exception {
		UserProfile p = new UserProfile(login, "Test User");
		// Registers only when allowed, so the same login can ask for a submission again; the
		// answer uses +, the right operator.
		if (fErrsLogin.canRegister(p, "errs")) fErrsLogin.register(p, "pw", "errs");
		return new Submission(answer("+"), p, fErrsLogin.loginUser(p, "pw").getSessionKey());
	}

	@Test
	public void submitMarksArchivesAndCounts() throws Exception {
		ExerciseClient ec = client("sub1");
		assertEquals(0, ec.getSubmissionTries(fAdd));
		// Wrong answer (*) then right answer (+): the marks are 25 and 100, the attempt count goes
		// from 0 to 2, and viewMarks returns the latest, 100.
		assertEquals(25, ec.submitExercise(fAdd, answer("*")).getMarkingResult().getMarkValue(), 0.01);
		assertEquals(100, ec.submitExercise(fAdd, answer("+")).getMarkingResult().getMarkValue(), 0.01);
		assertEquals(2, ec.getSubmissionTries(fAdd));
		assertEquals(100, ec.viewMarks(fAdd).getMarkingResult().getMarkValue(), 0.01);
		File archive = new File(TestRoot.init(), "archive/java/intro/add");
		// Attempts are archived as sub1, sub2 and so on under the student's login; the receipt
		// goes with the attempt.
		assertTrue(new File(archive, "stud/sub1/sub2/receipt.ser").exists() && new File(archive, "stud/sub1/sub1/Main.java").exists());
		LocalDate d = LocalDate.now();
		String marks = new String(Files.readAllBytes(new File(archive, "marks.txt").toPath()));
		// The date is year.month.day from plain ints, not zero-padded, followed by "-".
		assertTrue(marks, marks.contains(":sub1:" + d.getYear() + "." + d.getMonthValue() + "." + d.getDayOfMonth() + "-"));
		// a marks line that cannot be written stores no files under a wrong attempt number
		File marksFile = new File(archive, "marks.txt"), kept = new File(archive, "marks.kept");
		// A directory named marks.txt makes the marks file unwritable; since there is no catch,
		// the submit below must return without throwing for the test to pass.
		assertTrue(marksFile.renameTo(kept) && marksFile.mkdir());
		try {
			ec.submitExercise(fAdd, answer("+"));
		} finally {
			// The empty directory is removed before the kept file is renamed back, so later
			// submissions find marks.txt again.
			marksFile.delete();
			kept.renameTo(marksFile);
		}
		assertFalse(new File(archive, "stud/sub1/sub0").exists());
	}

	@Test
	public void unitAndCourseMarksOfTheLatestSubmissions() throws Exception {
		ExerciseClient ec = client("sub2");
		remoteSubmissionServer rs = (remoteSubmissionServer) Naming.lookup("rmi://" + fAddress + "/rSubmissionServer");
		UserProfile p = new UserProfile("sub2", "Test User");
		String key = fLogin.loginUser(p, "pw").getSessionKey();
		try {
			// Before this user has submitted anything in the unit, asking for its receipt throws
			// ArchivingRetrievalException.
			rs.getReceipt4Unit(new UnitKey("java", "intro"), p, key);
			fail();
		} catch (ArchivingRetrievalException e) {
		}
		ec.submitExercise(fAdd, answer("-"));
		// One submission with "-" scores 25, and both the unit mark and the course mark come out
		// as 25.
		assertEquals(25, rs.getReceipt4Unit(new UnitKey("java", "intro"), p, key).getMarkingResult().getMarkValue(), 0.01);
		assertEquals(25, ec.viewCourseMarks(new CourseBrowseItem("java", "Programming in Java")).getMarkingResult().getMarkValue(), 0.01);

		// errs: unit u2 holds once (weight 1, marked 50) and other (weight 2, not submitted); u1 has 4 unsubmitted
		Submission s = errsSubmission("sub2");
		fErrsSubmit.submitExercise(new ExerciseKey("errs", "u2", "once"), s);
		// Unit mark: (50 x 1 + 0 x 2) / (1 + 2) = 50/3, about 16.67.
		assertEquals(50f / 3, fErrsSubmit.getReceipt4Unit(new UnitKey("errs", "u2"), s.getUserProfile(), s.getSessionKey()).getMarkingResult().getMarkValue(), 0.01);
		// Course mark weighs exercises, not units: 50 / (4 + 1 + 2) = 50/7, about 7.14. Averaging
		// the two unit marks would give 8.33.
		assertEquals(50f / 7, fErrsSubmit.getReceipt4Course(new CourseKey("errs"), s.getUserProfile(), s.getSessionKey()).getMarkingResult().getMarkValue(), 0.01);
	}

	@Test
	public void refusedPastMaximumWhenClosedAndWithoutASession() throws Exception {
		Submission s = errsSubmission("sub3");
		// The one allowed submission to once succeeds; the loop then expects refusals whose
		// messages contain "Maximum" and "CLOSED".
		fErrsSubmit.submitExercise(new ExerciseKey("errs", "u2", "once"), s);
		String[][] cases = {{"once", "Maximum"}, {"closed", "CLOSED"}};
		for (String[] c : cases) {
			try {
				fErrsSubmit.submitExercise(new ExerciseKey("errs", c[0].equals("once") ? "u2" : "u1", c[0]), s);
				fail(c[0]);
			} catch (SubmissionException e) {
				assertTrue(e.getMessage(), e.getMessage().contains(c[1]));
			}
		}
		try {
			// A forged session key makes submitting throw SubmissionException, while asking for
			// the attempt count with one throws SecurityCheckException.
			fErrsSubmit.submitExercise(new ExerciseKey("errs", "u2", "other"), new Submission(answer("+"), s.getUserProfile(), "forged"));
			fail();
		} catch (SubmissionException e) {
		}
		try {
			fErrsSubmit.getSubmissionTries(s.getUserProfile(), new ExerciseKey("errs", "u2", "once"), "forged");
			fail();
		} catch (SecurityCheckException e) {
		}
		try {
			// This user never submitted other, so there is no receipt to retrieve.
			fErrsSubmit.getReceipt4Exercise(new ExerciseKey("errs", "u2", "other"), s.getUserProfile(), s.getSessionKey());
			fail();
		} catch (ArchivingRetrievalException e) {
		}
	}

	@Test
	public void markingErrorsAreMarkingExceptions() throws Exception {
		Submission s = errsSubmission("sub4");
		// nomark prints no MARK line, badmark has "high" where a number stands, and slow exceeds
		// its timeout; each must raise MarkingException with a message.
		for (String ex : new String[] {"nomark", "badmark", "slow"}) {
			try {
				fErrsSubmit.submitExercise(new ExerciseKey("errs", "u1", ex), s);
				fail(ex);
			} catch (MarkingException e) {
				assertNotNull(e.getMessage());
			}
		}
		// A marking that fails is not counted as an attempt.
		assertEquals(0, fErrsSubmit.getSubmissionTries(s.getUserProfile(), new ExerciseKey("errs", "u1", "nomark"), s.getSessionKey()));
		try {
			// A non-numeric third field makes parseMark throw MarkInstantiationException.
			SubmissionServerAPI.parseMark("MARK:10:x:a:b");
			fail();
		} catch (MarkInstantiationException e) {
		}
		// Everything after the fourth field is kept as feedback, colons included, so
		// "MARK:10:2:a:b:c" gives "b:c".
		assertEquals("b:c", SubmissionServerAPI.parseMark("MARK:10:2:a:b:c").getFeedback());
	}
}
