/*
 * Takes a submission, checks its session, the exercise state and the try count, then marks it by
 * running mark.make in a per-user folder and archives it with its receipt. Later calls read
 * archived receipts back: the latest one for an exercise, the latest of each exercise combined
 * into a unit, or units combined into a course. Every read first checks, through the shared login
 * server, that the session key belongs to the profile's login. submitExercise is synchronized, so
 * this object marks one submission at a time.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.archiving.ArchivingAction;
import com.dorrazo.cm.archiving.ArchivingException;
import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.archiving.ArchivingServerConfig;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.ProjectException;
import com.dorrazo.cm.common.project.Submission;
import com.dorrazo.cm.common.project.TTextProjectFile;
import com.dorrazo.cm.marking.AlphaGradingStyle;
import com.dorrazo.cm.marking.MarkInstantiationException;
import com.dorrazo.cm.marking.MarkingCompositeResult;
import com.dorrazo.cm.marking.MarkingException;
import com.dorrazo.cm.marking.MarkingLeafResult;
import com.dorrazo.cm.marking.MarkingProject;
import com.dorrazo.cm.marking.TGradingStyle;
import com.dorrazo.cm.marking.TMarkingResult;
import com.dorrazo.cm.modules.Course;
import com.dorrazo.cm.modules.CourseServer;
import com.dorrazo.cm.modules.CourseServerException;
import com.dorrazo.cm.modules.Unit;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.submit.SubmissionException;
import com.dorrazo.cm.submit.SubmissionReceipt;
import com.dorrazo.cm.submit.TSubmissionReceipt;
import com.dorrazo.cm.utils.Common;
import com.dorrazo.cm.utils.FileLineReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * Marks and archives submissions, counts them and gives back the marks of an exercise, a unit and
 * a course.
 */
public class SubmissionServerAPI extends UnicastRemoteObject implements remoteSubmissionServer {
	/**
	 * Folder under the server root where submissions are marked, with one subfolder per login.
	 */
	public static final String kMARKAREA = "markArea";
	private CourseServer fCourseServer;
	private LoginServerAPI fLoginServer;

	public SubmissionServerAPI(CourseServer cs, LoginServerAPI ls) throws RemoteException {
		fCourseServer = cs;
		fLoginServer = ls;
	}

	public synchronized TSubmissionReceipt submitExercise(Key exercise, Submission submission)
			throws MarkingException, SubmissionException {
		String login = submission.getUserProfile().logName();
		// Refuses a submission whose session key is not a live session of its own login.
		if (!fLoginServer.isSession(submission.getSessionKey(), login))
			throw new SubmissionException("no live session of " + login);
		ModuleProperties props = fCourseServer.getExerciseProperties(exercise);
		if (props == null) throw new SubmissionException("no such exercise " + exercise);
		// A closed exercise takes no more submissions.
		if (props.getState().equals(ModuleProperties.kSTATE_CLOSED))
			throw new SubmissionException("The exercise is CLOSED");
		int tries;
		try {
			tries = tries(login, exercise);
		} catch (ArchivingRetrievalException e) {
			throw new SubmissionException(e.getMessage());
		}
		// tries counts archived submissions. With Max_Sub 3 and three archived, the fourth is
		// refused; otherwise the new one is numbered tries + 1.
		if (tries >= props.getMax_Sub())
			throw new SubmissionException("Maximum number of submissions (" + props.getMax_Sub() + ") reached");

		SubmissionReceipt receipt = new SubmissionReceipt(login + " submitted " + exercise
				+ " (submission " + (tries + 1) + ") at " + Common.getCurrentTimeStamp());
		// Marking runs before archiving, so a marking failure archives nothing and the try is not
		// counted.
		receipt.setMarkingResult(mark(exercise, submission, props));
		try {
			ArchivingAction archiver = new ArchivingAction();
			archiver.archiveSubmission(exercise, submission, receipt);
			archiver.run();
		} catch (ArchivingException e) {
			// An archiving failure reaches the client as a SubmissionException with the same
			// message.
			throw new SubmissionException(e.getMessage());
		}
		return receipt;
	}

	/** runs mark.make on the submission in the user's mark area and reads its MARK lines */
	private TMarkingResult mark(Key exercise, Submission submission, ModuleProperties props) throws MarkingException {
		MarkingProject mp;
		try {
			mp = fCourseServer.getMarkingProject(exercise);
		} catch (CourseServerException e) {
			throw new MarkingException(e.getMessage());
		}
		// The same folder, such as <root>/markArea/ann, is used for every submission of that
		// login.
		File dir = new File(ServerConfig.getCeilidhRoot(), kMARKAREA + File.separator
				+ submission.getUserProfile().logName());
		String path = dir.getPath() + File.separator;
		try {
			// The student's files are unpacked first, then the marking files, into the same
			// folder.
			submission.getProject().unpackProject(path);
			mp.unpackProject(path);
			File out = new File(dir, "mark.out");
			// Runs make -f mark.make in that folder, with error output merged into standard
			// output. Both go to mark.out, which is read afterwards for marks.
			Process p = new ProcessBuilder("make", "-f", "mark.make").directory(dir)
					.redirectErrorStream(true).redirectOutput(out).start();
			// waitFor returns false when the exercise's ProgTimeout seconds pass first. The
			// process is then killed and the marking fails.
			if (!p.waitFor(props.getProgTimeout(), TimeUnit.SECONDS)) {
				p.destroyForcibly();
				throw new MarkingException("marking took longer than " + props.getProgTimeout() + " seconds");
			}
			MarkingCompositeResult result = new MarkingCompositeResult(fCourseServer.getModule(exercise).title());
			FileLineReader flr = new FileLineReader(out);
			String line;
			while ((line = flr.getNextLine()) != null) {
				line = line.trim();
				// Only lines starting with MARK: count, and each one becomes one leaf of the
				// exercise's composite result.
				if (line.startsWith("MARK:")) result.addChild(parseMark(line));
			}
			// Output with no MARK line is a failure, not a zero mark.
			if (result.getChildren().isEmpty()) throw new MarkingException("the marking gave no mark");
			result.canonicalise();
			result.calculate();
			result.distributeFeedback();
			// A mark.scale file among the marking files sets an alpha grading style from its text.
			if (mp.containsFile("mark.scale")) {
				TGradingStyle style = new AlphaGradingStyle();
				style.parseMapping(((TTextProjectFile) mp.getProjectFile("mark.scale")).getContents());
				result.setGradingStyle(style);
			}
			return result;
		} catch (MarkingException e) {
			throw e;
		} catch (MarkInstantiationException e) {
			throw new MarkingException(e.getMessage());
		} catch (ProjectException e) {
			throw new MarkingException("cannot unpack the submission for marking: " + e.getMessage());
		} catch (Exception e) {
			throw new MarkingException("marking failed: " + e.getMessage());
		} finally {
			try {
				// Runs on every outcome and asks the marking project to delete its files from the
				// mark area. A failure to delete is ignored.
				mp.deleteFiles(path);
			} catch (ProjectException e) {
			}
		}
	}

	/** MARK:<mark>:<weight>:<description>:<feedback> */
	static MarkingLeafResult parseMark(String line) throws MarkInstantiationException {
		String[] f = line.split(":", 5);
		try {
			return new MarkingLeafResult(Integer.parseInt(f[1].trim()), Integer.parseInt(f[2].trim()), f[3], f[4]);
		} catch (RuntimeException e) {
			throw new MarkInstantiationException("not a mark: " + line);
		}
	}

	private void checkSession(UserProfile profile, String session) throws SecurityCheckException {
		if (!fLoginServer.isSession(session, profile.logName()))
			throw new SecurityCheckException("not a session of " + profile.logName());
	}

	private int tries(String login, Key exercise) throws ArchivingRetrievalException {
		try {
			// The archiver counts the archived submissions for this login and exercise.
			return new ArchivingAction().getSubmissionTries(login, exercise);
		} catch (ArchivingException e) {
			throw new ArchivingRetrievalException(e.getMessage());
		}
	}

	public int getSubmissionTries(UserProfile profile, Key exercise, String session)
			throws SecurityCheckException, ArchivingRetrievalException {
		checkSession(profile, session);
		return tries(profile.logName(), exercise);
	}

	/** the marking result of the latest archived submission, or null where there is none */
	private TMarkingResult latest(String login, Key exercise) throws ArchivingRetrievalException {
		// With no try there is no receipt to read.
		int n = tries(login, exercise);
		if (n == 0) return null;
		// Submission n is the latest. With 2 tries it reads archive/<exercise key
		// parts>/stud/<login>/sub2/receipt.ser.
		String file = ArchivingServerConfig.kARCHIVINGDIR + File.separator + String.join(File.separator,
				exercise.toStringArray()) + File.separator + "stud" + File.separator + login + File.separator
				+ "sub" + n + File.separator + "receipt.ser";
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// Reads the serialized receipt and keeps only its marking result.
			return ((TSubmissionReceipt) in.readObject()).getMarkingResult();
		} catch (Exception e) {
			throw new ArchivingRetrievalException("cannot read " + file + ": " + e.getMessage());
		}
	}

	public TSubmissionReceipt getReceipt4Exercise(Key exercise, UserProfile profile, String session)
			throws SecurityCheckException, ArchivingRetrievalException {
		checkSession(profile, session);
		TMarkingResult r = latest(profile.logName(), exercise);
		if (r == null) throw new ArchivingRetrievalException("no submission of " + exercise);
		return receipt(profile, exercise, r);
	}

	private TSubmissionReceipt receipt(UserProfile profile, Key module, TMarkingResult r) {
		SubmissionReceipt receipt = new SubmissionReceipt("marks of " + profile.logName() + " on " + module);
		receipt.setMarkingResult(r);
		return receipt;
	}

	/**
	 * The unit's exercises, each the latest result weighted by its WEIGHT, or a 0 leaf where not
	 * submitted; submitted[0] counts the submitted ones.
	 */
	private MarkingCompositeResult unitResult(Key unitKey, String login, int[] submitted)
			throws ArchivingRetrievalException {
		// Exercises come from the unit's browse structure, and each is weighted by its WEIGHT
		// property.
		Unit unit = (Unit) fCourseServer.getModule(unitKey);
		MarkingCompositeResult result = new MarkingCompositeResult(unit.title());
		int weights = 0;
		Vector exercises = unit.buildBrowseStructure().getBrowseItems();
		for (int i = 0; i < exercises.size(); i++) {
			TBrowseItem ex = (TBrowseItem) exercises.elementAt(i);
			int weight = fCourseServer.getExerciseProperties(ex.key()).getWeight();
			TMarkingResult r = latest(login, ex.key());
			// An exercise with no submission counts as mark 0 at its weight, so it lowers the unit
			// total instead of being left out.
			if (r == null) r = new MarkingLeafResult(0, weight, ex.title(), "not submitted");
			else submitted[0]++;
			// The current WEIGHT replaces whatever weight the archived result held.
			r.setWeight(weight);
			weights += weight;
			result.addChild(r);
		}
		// The unit's weight is the sum of its exercises' weights, so 10 + 20 + 30 gives 60.
		result.setWeight(weights);
		return result;
	}

	private TSubmissionReceipt summed(UserProfile profile, Key module, MarkingCompositeResult r, int submitted)
			throws ArchivingRetrievalException {
		// When nothing in the module was submitted, the request fails instead of returning all
		// zeros.
		if (submitted == 0) throw new ArchivingRetrievalException("no submission in " + module);
		r.canonicalise();
		r.calculateChildren();
		r.distributeFeedback();
		return receipt(profile, module, r);
	}

	public TSubmissionReceipt getReceipt4Unit(Key unit, UserProfile profile, String session)
			throws SecurityCheckException, ArchivingRetrievalException {
		checkSession(profile, session);
		// A one-element array lets unitResult count submissions back to the caller.
		int[] submitted = {0};
		MarkingCompositeResult r = unitResult(unit, profile.logName(), submitted);
		return summed(profile, unit, r, submitted[0]);
	}

	public TSubmissionReceipt getReceipt4Course(Key course, UserProfile profile, String session)
			throws SecurityCheckException, ArchivingRetrievalException {
		checkSession(profile, session);
		int[] submitted = {0};
		Course c = (Course) fCourseServer.getModule(course);
		MarkingCompositeResult r = new MarkingCompositeResult(c.title());
		Vector units = c.buildBrowseStructure().getBrowseItems();
		for (int i = 0; i < units.size(); i++) {
			// One counter runs across all units, so the course request fails only when no unit has
			// any submission.
			MarkingCompositeResult u = unitResult(((TBrowseItem) units.elementAt(i)).key(), profile.logName(), submitted);
			// Each unit is canonicalised and calculated before it joins the course, then the
			// course is combined again in summed.
			u.canonicalise();
			u.calculateChildren();
			r.addChild(u);
		}
		return summed(profile, course, r, submitted[0]);
	}
}
