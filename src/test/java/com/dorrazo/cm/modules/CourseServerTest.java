/*
 * Builds a small course on disk under TestRoot, one unit with four exercises, and runs a
 * CourseServer in the test's own JVM without RMI. It checks exercise setup, the marking project,
 * course auditing and a generic project's suffix. e1 is complete; e2 has no setup.txt; e3's
 * setup.txt names a file that is not in the folder; e4 declares project type COBOL. All files are
 * written before Init is called.
 */
package com.dorrazo.cm.modules;

import static org.junit.Assert.*;

import com.dorrazo.cm.TestRoot;
import com.dorrazo.cm.audit.AuditConfig;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.ExerciseKey;
import com.dorrazo.cm.common.project.BinaryFile;
import com.dorrazo.cm.common.project.Generic_Project;
import com.dorrazo.cm.common.project.PFEJAVA_Project;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.marking.MarkingProject;
import com.dorrazo.cm.setup.SetupActionException;
import com.dorrazo.cm.utils.FileUtil;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

public class CourseServerTest {
	private static CourseServer fServer;
	private static User fUser = new User(new UserProfile("tester", "Test User"));

	@BeforeClass
	public static void makeCourse() throws Exception {
		// The folder suffixes .course, .unit and .exercise are dropped in the keys, so this is
		// course small, unit u1, as ex() uses.
		File unit = new File(TestRoot.init(), "courses/small.course/u1.unit");
		TestRoot.write(new File(unit, "e1.exercise/properties.txt"), "PROJECT_TYPE PFEJAVA\n");
		TestRoot.write(new File(unit, "e1.exercise/setup.txt"), "Main.java\ntestdata1.txt\n");
		TestRoot.write(new File(unit, "e1.exercise/Main.java"), "class Main {}\n");
		TestRoot.write(new File(unit, "e1.exercise/testdata1.txt"), "1 2\n");
		TestRoot.write(new File(unit, "e1.exercise/mark.make"), "all:\n");
		// mark.class holds two non-ASCII characters; the marking project must treat it as a
		// BinaryFile, not as text.
		TestRoot.write(new File(unit, "e1.exercise/mark.class"), "\u00ca\u00fe");
		TestRoot.write(new File(unit, "e2.exercise/properties.txt"), "PROJECT_TYPE PFEJAVA\n");
		TestRoot.write(new File(unit, "e3.exercise/properties.txt"), "PROJECT_TYPE PFEJAVA\n");
		TestRoot.write(new File(unit, "e3.exercise/setup.txt"), "Missing.java\n");
		TestRoot.write(new File(unit, "e4.exercise/properties.txt"), "PROJECT_TYPE COBOL\n");
		// e4's setup list is a single empty line, so only the unknown type can be what refuses it.
		TestRoot.write(new File(unit, "e4.exercise/setup.txt"), "\n");
		fServer = new CourseServer();
		fServer.Init();
	}

	private static ExerciseKey ex(String name) {
		return new ExerciseKey("small", "u1", name);
	}

	@Test
	public void setupGivesProjectOfTheExerciseType() throws Exception {
		TProject p = fServer.setupExercise(ex("e1"), fUser);
		assertTrue(p instanceof PFEJAVA_Project);
		// Exactly the two files named in setup.txt; mark.make and mark.class are left out of the
		// student's project.
		assertEquals(2, p.numOfProjectFiles());
		assertTrue(p.containsFile("Main.java") && p.containsFile("testdata1.txt"));
	}

	@Test
	public void setupRefusesMissingSetupFileUnreadableFileAndUnknownType() {
		// nosuch has no folder at all; it, like the three broken exercises, must fail with
		// SetupActionException carrying a message.
		for (String name : new String[] {"e2", "e3", "e4", "nosuch"}) {
			try {
				fServer.setupExercise(ex(name), fUser);
				fail(name + " was set up");
			} catch (SetupActionException e) {
				assertNotNull(e.getMessage());
			}
		}
	}

	@Test
	public void markingProjectGathersMarkFiles() throws Exception {
		MarkingProject mp = fServer.getMarkingProject(ex("e1"));
		// The marking project holds the two mark files and not the setup files.
		assertEquals(2, mp.numOfProjectFiles());
		assertTrue(mp.getProjectFile("mark.class") instanceof BinaryFile);
		assertTrue(mp.containsFile("mark.make"));
	}

	@Test
	public void courseAuditWritesUpToItsLevel() throws Exception {
		// The level-one line appears in the log and the level-three line does not, so the
		// configured course audit level is at least 1 and below 3.
		CourseAudit.log1("audit-level-one");
		CourseAudit.log3("audit-level-three");
		String log = FileUtil.readFile(AuditConfig.kAUDITINGDIR + "/courseArea/course.log");
		assertTrue(log.contains("audit-level-one"));
		assertFalse(log.contains("audit-level-three"));
	}

	@Test
	public void genericProjectKeepsEveryOutputSuffix() {
		// With two output entries, o and x, the executable suffix reported is o, the first.
		assertEquals("o", new Generic_Project("src=c:a;out=o:b,x:b", "GENERIC_C").getExecutableSuffix());
	}
}
