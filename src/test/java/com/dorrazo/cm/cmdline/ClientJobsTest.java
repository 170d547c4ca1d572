/*
 * Drives the command-line client's level commands (system, course, unit, exercise) by replacing
 * System.in and System.out, against servers started by TestRoot and reached over RMI. logIn
 * connects once and keeps the student's browse tree and exercise folder in static fields that
 * every test reads. The static fields of Command (system, course, unit, fgTheClient) are shared
 * across tests, so a test that sets one changes what later tests see. type feeds a whole script
 * and collects the output, step feeds one line and returns the next command, and exercise sets
 * Command.unit before building the exercise command so that leaving the exercise has a level to
 * return to.
 */
package com.dorrazo.cm.cmdline;

import static org.junit.Assert.*;

import com.dorrazo.cm.TestRoot;
import com.dorrazo.cm.client.run.RunTestData;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.server.remoteCeilidhServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;

import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The command-line client's jobs, typed into its own Command classes, against JCserver's servers
 * over RMI.
 */
public class ClientJobsTest {
	/**
	 * Root of the browse tree fetched for a profile taking course java; tests walk it by name,
	 * e.g. java, then intro, then add.
	 */
	private static TBrowseItem fSystem;
	/**
	 * Folder that setting up exercise add of unit intro creates in the student's work area; tests
	 * check files appear here and that unset removes it.
	 */
	private static File fWork;

	@BeforeClass
	public static void logIn() throws Exception {
		String address = TestRoot.startServers();
		// Three answer lines are queued on standard input before connecting, so the prompts in
		// connectToServers and Init read them instead of blocking on a terminal.
		System.setIn(new ByteArrayInputStream("student\nSam Student\nsecret\n".getBytes()));
		CeilidhCommandLine cl = new CeilidhCommandLine();
		cl.connectToServers();
		cl.Init();
		// The profile is built locally with course java set, so the browse tree requested below is
		// shaped by that participation.
		UserProfile p = new UserProfile("student", "Sam Student");
		p.setCourseParticipation("java");
		fSystem = ((remoteCeilidhServer) Naming.lookup("rmi://" + address + "/rCeilidhServer")).getCourseBrowseStructure(p);
		fWork = new File(Command.fgTheClient.getWorkArea().getPath(), "student/javaintroadd");
	}

	/** types the lines into the command and what follows from it; returns what was printed */
	private static String type(Command c, String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			while (c != null && System.in.available() > 0) c = c.executeCommand();
		} finally {
			// Restored in finally so a command that throws does not leave later tests printing
			// into this buffer.
			System.setOut(old);
		}
		return out.toString();
	}

	/**
	 * Runs exactly one command on one line and returns what it hands back, so tests can check with
	 * assertSame which level it moves to.
	 */
	private static Command step(Command c, String line) throws Exception {
		System.setIn(new ByteArrayInputStream((line + "\n").getBytes()));
		return c.executeCommand();
	}

	private static Command exercise() throws Exception {
		TBrowseItem unit = fSystem.getBrowseItem("java").getBrowseItem("intro");
		// Set first because "up" from the exercise is expected to return this very object.
		Command.unit = new UnitCommand(unit);
		return new ExerciseCommand(unit.getBrowseItem("add"));
	}

	private static String read(String f) throws Exception {
		return new String(Files.readAllBytes(Paths.get(f)));
	}

	/**
	 * Polls every 100 ms, at most 100 times (about 10 s), until the file exists and holds the
	 * text. It then reads the file anyway: if the text never appears the caller's contains check
	 * fails, and if the file never appears read throws.
	 */
	private static String waitFor(File f, String text) throws Exception {
		for (int i = 0; i < 100 && !(f.exists() && read(f.getPath()).contains(text)); i++)
			Thread.sleep(100);
		return read(f.getPath());
	}

	@Test
	public void systemLevelListsCoursesAndShowsMotd() throws Exception {
		String out = type(new SystemCommand(fSystem), "lc\nvm\n");
		assertTrue(out.contains("java : Programming in Java"));
		assertTrue(out.contains("Welcome to the course-marking system"));
	}

	@Test
	public void courseLevelShowsMotdSummaryAndUnits() throws Exception {
		String out = type(new CourseCommand(fSystem.getBrowseItem("java")), "vm\ncsum\nlu\n");
		assertTrue(out.contains("First exercise is open."));
		assertTrue(out.contains("An introduction to programming in Java"));
		assertTrue(out.contains("intro : Getting started"));
	}

	@Test
	public void unitLevelShowsNotesSummaryAndExercises() throws Exception {
		String out = type(new UnitCommand(fSystem.getBrowseItem("java").getBrowseItem("intro")), "vn\nusum\nlx\n");
		assertTrue(out.contains("Unit notes:"));
		assertTrue(out.contains("Reading two numbers"));
		assertTrue(out.contains("add : Add two numbers"));
	}

	@Test
	public void upGoesBackALevel() throws Exception {
		new SystemCommand(fSystem);
		Command.course = new CourseCommand(fSystem.getBrowseItem("java"));
		// Identity is checked: the course's "up" must return the object held in Command.system,
		// and the unit's "up" the one held in Command.course.
		assertSame(Command.system, Command.course.execute("up"));
		assertSame(Command.course, new UnitCommand(fSystem.getBrowseItem("java").getBrowseItem("intro")).execute("up"));
		Command ex = exercise();
		assertSame(Command.unit, step(ex, "up"));
	}

	@Test
	public void exerciseSetViewAndUnset() throws Exception {
		String out = type(exercise(), "vq\nset\nvtd\n2\nvp\n");
		assertTrue(out.contains("reads one line holding two whole numbers"));
		assertTrue(out, new File(fWork, "Main.java").exists() && new File(fWork, "testdata1.txt").exists());
		assertTrue(out.contains("10 -4"));
		assertTrue(out.contains("Main.java"));
		type(exercise(), "unset\n");
		// After unset the whole exercise folder must be gone, not only its files.
		assertFalse(fWork.exists());
	}

	@Test(timeout = 60000)
	public void exerciseDevelopAndRun() throws Exception {
		Command ex = exercise();
		// The y after set is read as set's answer before dev runs.
		type(ex, "set\ny\ndev\n");
		// dev finishes asynchronously, so its output file is polled until it names the exercise's
		// Main.java path.
		assertTrue(waitFor(new File(TestRoot.init(), "client/dev.out"), "Main.java").contains(fWork + "/Main.java"));
		// The "// print" placeholder is replaced so that the program drains its input, writes
		// 100000 characters to standard error and prints "sum" and then the first number times
		// 100. The trailing // comments out the rest of the original line. That much standard
		// error exceeds a typical pipe buffer, so the run only finishes if that stream is read.
		TestRoot.write(new File(fWork, "Main.java"), read(fWork + "/Main.java")
				.replace("// print", "while (in.readLine() != null); System.err.print(\"x\".repeat(100000));"
						+ " System.out.println(\"sum\"); System.out.println(Integer.parseInt(numbers[0]) * 100); //"));
		// Compiles in place with the JDK's compiler; 0 means success, and a JRE without a compiler
		// would leave getSystemJavaCompiler null.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, fWork + "/Main.java"));
		String out = type(ex, "run\nrut\n1\n");
		// 200 is the first number of test data file 1 (2) times 100.
		assertTrue(out, out.contains("Exit status 0\nsum\n200"));
		assertTrue(waitFor(new File(fWork, "run.out"), "300").contains("300"));
		// The 9 and the empty line are answers that must not make the command print null; the
		// final answer 2 picks a file whose output starts with 6.
		out = type(ex, "runm\nrumt\n9\nrumt\n\nrumt\n2\n");
		assertTrue(out, out.contains("Exit status 0\n6") && !out.contains("null"));
		assertTrue(waitFor(new File(fWork, "run.out"), "7").contains("7"));
	}

	@Test
	public void testDataRunThatCannotStartFinishesWithItsStatus() throws Exception {
		RunTestData rtd = new RunTestData("/no/such/program", new String[0], "");
		// join waits for the run to end. A program that cannot start must still finish, and it
		// reports exit status -1.
		rtd.join();
		assertTrue(rtd.finished());
		assertEquals(-1, rtd.getExitStatus());
		String os = System.getProperty("os.name");
		// os.name is JVM-wide, so it is put back in finally; with it set, the command uses "."
		// plus the class file's folder as the classpath and Main, without .class, as the class
		// name.
		System.setProperty("os.name", "Windows 10");
		try {
			assertArrayEquals(new String[] {"java", "-classpath", "." + File.pathSeparator + "/w", "Main"},
					rtd.prepareForJava("/w/Main.class"));
		} finally {
			System.setProperty("os.name", os);
		}
	}

	@Test
	public void serverNotBoundIsReported() throws Exception {
		String name = "rmi://" + TestRoot.startServers() + "/rSubmissionServer";
		Remote server = Naming.lookup(name);
		// Unbinding the submission server makes connectToServers throw NotBoundException; finally
		// rebinds the same stub so later tests in the shared registry still find it.
		Naming.unbind(name);
		try {
			System.setIn(new ByteArrayInputStream("student\nsecret\n".getBytes()));
			new CeilidhCommandLine().connectToServers();
			fail("connected without the submission server");
		} catch (NotBoundException e) {
		} finally {
			Naming.rebind(name, server);
		}
	}

	@Test(timeout = 60000)
	public void quitAndComeBackToTheSameExercise() throws Exception {
		Command ex = exercise();
		// quit ends the loop by returning null; the exercise's place is then saved and the user
		// serialised so a later login can restore it.
		assertNull(step(ex, "quit"));
		ex.saveModuleStatus();
		assertTrue(Command.fgTheClient.serialiseUser());
		// Only the login name is queued; getUser reads the user saved by serialiseUser.
		System.setIn(new ByteArrayInputStream("student\n".getBytes()));
		User restored = new CeilidhLogin().getUser();
		assertArrayEquals(new String[] {"java", "intro", "add"}, restored.getModuleState());
		// The saved path java/intro/add resumes at the exercise. A missing exercise name, or a
		// missing course name, falls back to the system level.
		assertTrue(Command.getInitialCommand(fSystem) instanceof ExerciseCommand);
		User user = Command.fgTheClient.getUser();
		user.setModuleState(new String[] {"java", "intro", "gone"});
		assertTrue(Command.getInitialCommand(fSystem) instanceof SystemCommand);
		user.setModuleState(new String[] {"gone", "intro"});
		assertTrue(Command.getInitialCommand(fSystem) instanceof SystemCommand);
		// With no trailing newline the password read is still "ab"; the stream is then empty, so
		// the system command below returns null.
		System.setIn(new ByteArrayInputStream("ab".getBytes()));
		assertEquals("ab", new CeilidhLogin().getPassword());
		assertNull(Command.system.executeCommand());
	}
}
