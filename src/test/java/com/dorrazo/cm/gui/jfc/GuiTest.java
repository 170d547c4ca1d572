/*
 * Checks the Swing course-view frame against servers reached over RMI, and skips every test on a
 * headless JVM. openFrame registers a new user, wires TBrowseItem to the course and submission
 * servers and logs the client on. It then writes a preferences file into the user's work area and
 * only afterwards builds and shows one frame that all tests share. Helpers search component trees
 * (find), poll the open windows (shown), select tree nodes by child index (select) and make
 * exercise add set up and compiled (compiledExercise). State left by one test in that frame or
 * folder, such as a deleted or compiled Main.class, carries into the next.
 */
package com.dorrazo.cm.gui.jfc;

import static org.junit.Assert.*;

import com.dorrazo.cm.TestRoot;
import com.dorrazo.cm.client.CeilidhClient;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.marking.MarkingCompositeResult;
import com.dorrazo.cm.marking.MarkingLeafResult;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.server.remoteCeilidhServer;
import com.dorrazo.cm.server.remoteCourseServer;
import com.dorrazo.cm.server.remoteLoginServer;
import com.dorrazo.cm.server.remoteSubmissionServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.Naming;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import javax.tools.ToolProvider;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Swing client's rules, on a display (Xvfb in CI), against JCserver's servers.
 */
public class GuiTest {
	private static JFCCeilidhCourseViewFrame fFrame;
	private static File fWork;

	@BeforeClass
	public static void openFrame() throws Exception {
		// Assume skips the tests rather than failing them when no display is available.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		String rmi = "rmi://" + TestRoot.startServers() + "/";
		remoteLoginServer login = (remoteLoginServer) Naming.lookup(rmi + "rCeilidhLoginServer");
		UserProfile p = new UserProfile("gui1", "Gui User");
		// register throws for a login the servers already know (see LoginServerTest), so gui1 must
		// be new to their user store.
		login.register(p, "pw", "java");
		p.setCourseParticipation("java");
		// These assignments are static, so every browse item, in this test and in others in the
		// same JVM, uses these servers.
		TBrowseItem.assignRemoteCourseServer((remoteCourseServer) Naming.lookup(rmi + "rCourseServer"));
		TBrowseItem.assignRemoteSubmissionServer((remoteSubmissionServer) Naming.lookup(rmi + "rSubmissionServer"));
		CeilidhClient client = new CeilidhClient();
		client.logOnUser(new User(p), login.loginUser(p, "pw").getSessionKey());
		fWork = new File(client.getWorkArea().getPath(), "gui1");
		// Written before the frame is constructed; the first test checks that the frame took the
		// HtmlArea text view and the hidden button labels from this file.
		TestRoot.write(new File(fWork, "cm.pref"), "Look&Feel metal\nTextView HtmlArea\nButtonLabels FALSE\n");
		// Assigned before the constructor runs, since the frame uses this static client.
		JFCCeilidhCourseViewFrame.fgTheClient = client;
		fFrame = new JFCCeilidhCourseViewFrame(((remoteCeilidhServer) Naming.lookup(rmi + "rCeilidhServer")).getCourseBrowseStructure(p));
		fFrame.show();
	}

	/**
	 * Depth-first in component order; it returns the first descendant of the type, or null, and
	 * never tests c itself.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container) {
				T t = find((Container) child, type);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** waits for a shown window holding a component of the type */
	private static <T> T shown(Class<T> type) throws Exception {
		// Polls every window up to 100 times, 100 ms apart (about 10 s). A window that is itself
		// of the type is returned directly, otherwise the first matching component inside it; null
		// on timeout.
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w.isShowing() && (type.isInstance(w) || find(w, type) != null))
					return type.isInstance(w) ? type.cast(w) : find(w, type);
		return null;
	}

	private static void select(int... path) {
		CustomTreeNode node = (CustomTreeNode) fFrame.treeView1.getModel().getRoot();
		// Each index picks a child of the current node, e.g. select(0, 0, 0) takes the first child
		// three times, from the root down to the exercise.
		for (int i : path) node = (CustomTreeNode) node.getChildAt(i);
		fFrame.treeView1.setSelectionPath(new TreePath(node.getPath()));
	}

	private static void compiledExercise() throws Exception {
		File main = new File(fWork, "javaintroadd/Main.java");
		// Setup and compiling happen only while Main.class is missing, so repeated calls reuse the
		// compiled program that prints the first number times 100.
		if (!new File(fWork, "javaintroadd/Main.class").exists()) {
			fFrame.fgTheClient.getExerciseClient().setupExercise(new ExerciseBrowseItem("java", "intro", "add", "Add"));
			TestRoot.write(main, new String(Files.readAllBytes(main.toPath())).replace("// print",
					"System.out.println(Integer.parseInt(numbers[0]) * 100); //"));
			assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, main.getPath()));
		}
		// JTree fires no selection event when the selected path is set again, so another node is
		// selected first; the frame then handles the exercise as a fresh selection and updates its
		// buttons.
		select(0);
		select(0, 0, 0);
	}

	@Test
	public void preferencesAreReadIntoTheFrameAndSavedBack() throws Exception {
		assertTrue(fFrame.notesArea instanceof HtmlArea);
		assertFalse(fFrame.exitButton.getLabel().isVisible());
		fFrame.saveClientPreferences();
		String saved = new String(Files.readAllBytes(Paths.get(fWork + "/cm.pref")));
		assertTrue(saved, saved.contains("Look&Feel metal\nTextView HtmlArea\n") && saved.contains("ButtonLabels FALSE"));
	}

	@Test
	public void systemMotdShowsFromTheStartingThreadAndCloses() throws Exception {
		// displaySystemMOTD runs off the event thread and blocks while its dialog is open. The OK
		// click is queued on the event thread, and the join with a 10 s limit shows the call
		// returned after the dialog closed.
		Thread t = new Thread(fFrame::displaySystemMOTD);
		t.start();
		SystemMOTDDialog d = shown(SystemMOTDDialog.class);
		assertTrue(d.textArea1.getText().contains("Welcome to the course-marking system"));
		SwingUtilities.invokeLater(() -> d.okButton.doClick());
		t.join(10000);
		assertFalse(t.isAlive());
	}

	@Test
	public void exerciseButtonsFollowSetupAndTheExecutable() throws Exception {
		select(0, 0, 0);
		assertTrue(fFrame.setupExButton.getButton().isEnabled());
		// With the class file gone, the run-with-test-data button must turn off after the exercise
		// is reselected.
		new File(fWork, "javaintroadd/Main.class").delete();
		select(0);
		select(0, 0, 0);
		assertFalse(fFrame.runExTDButton.getButton().isEnabled());
		compiledExercise();
		assertTrue(fFrame.developExButton.getButton().isEnabled());
		assertTrue(fFrame.runExTDButton.getButton().isEnabled() && fFrame.submitExButton.getButton().isEnabled());
	}

	@Test
	public void runAgainstTestDataShowsExitStatusAndOutput() throws Exception {
		compiledExercise();
		SelectRunTestDataFileDialog d = new SelectRunTestDataFileDialog(fFrame, false, 2,
				fFrame.fgTheClient.getExerciseClient().getRunClient(new ExerciseBrowseItem("java", "intro", "add", "Add")));
		// The first row picks the first test data file; OK is clicked on the event thread, as a
		// user's click would be.
		d.treeView1.setSelectionRow(0);
		SwingUtilities.invokeLater(() -> d.okButton.doClick());
		Thread.sleep(100);
		long start = System.currentTimeMillis();
		// invokeAndWait queues an empty task behind the OK handler. If that handler ran the
		// program on the event thread, this would wait for the whole run, so finishing in under
		// 600 ms shows the run happens elsewhere.
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue("the event thread waited for the program", System.currentTimeMillis() - start < 600);
		JOptionPane result = shown(JOptionPane.class);
		assertNotNull(result);
		// The message is an array holding the exit status line and the program's output; 200 is
		// the first number of the data file (2) times 100.
		assertArrayEquals(new String[] {"Exit Status: 0", "200\n"}, (String[]) result.getMessage());
		// Disposing the dialog's window keeps later calls to shown from finding this one.
		SwingUtilities.getWindowAncestor(result).dispose();
	}

	@Test
	public void treeFromAVectorGivesTheSelectedElement() {
		CustomTreeNode a = new CustomTreeNode("a", null, null);
		CustomTreeView v = new CustomTreeView(new java.util.Vector<>(java.util.List.of(a)));
		v.setSelectionRow(0);
		assertSame(a, v.getSelectedNode());
	}

	@Test
	public void markTreeShowsTheResultAndEachNodesFeedback() throws Exception {
		MarkingCompositeResult r = new MarkingCompositeResult("Add two numbers");
		r.addChild(new MarkingLeafResult(100, 1, "Compiling", "compiles"));
		r.addChild(new MarkingLeafResult(0, 3, "Output", "wrong output"));
		// canonicalise, calculate and distributeFeedback are called in this order before the tree
		// is built from the result.
		r.canonicalise();
		r.calculate();
		r.distributeFeedback();
		JFCMarkResultTree f = new JFCMarkResultTree("marks", r);
		JTree tree = find(f.getContentPane(), JTree.class);
		// Three rows: the composite and its two leaves.
		assertEquals(3, tree.getRowCount());
		// The renderer is called directly for row 2, the Output leaf, with leaf set to true, to
		// read the label it draws.
		Component row = tree.getCellRenderer().getTreeCellRendererComponent(tree,
				tree.getPathForRow(2).getLastPathComponent(), false, false, true, 2, false);
		assertEquals("F (75) Output", ((JLabel) row).getText());
		tree.setSelectionRow(2);
		// Selecting a node shows that node's own feedback in the text area.
		assertEquals("wrong output", find(f.getContentPane(), JTextArea.class).getText());
		f.dispose();
	}
}
