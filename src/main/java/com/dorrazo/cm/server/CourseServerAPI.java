/*
 * Remote service that passes each call straight on to one CourseServer. The calls cover the system
 * and course messages of the day, course and unit notes and summaries, exercise questions, course
 * and exercise properties, and exercise set-up. It holds no state of its own besides that server.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.modules.CourseServer;
import com.dorrazo.cm.setup.SetupActionException;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * The remote face of one CourseServer.
 */
public class CourseServerAPI extends UnicastRemoteObject implements remoteCourseServer {
	/**
	 * The same CourseServer that JCserver hands to the login, browse and submission servers.
	 */
	private CourseServer fCourseServer;

	public CourseServerAPI(CourseServer cs) throws RemoteException {
		fCourseServer = cs;
	}

	public String getSystemMOTD() { return fCourseServer.getSystemMOTD(); }

	public String getExerciseQuestion(Key exercise) { return fCourseServer.getExerciseQuestion(exercise); }

	/**
	 * A set-up failure reaches the remote caller as the same SetupActionException.
	 */
	public TProject setupExercise(Key exercise, User user) throws SetupActionException {
		return fCourseServer.setupExercise(exercise, user);
	}

	public String getCourseNotes(Key course) { return fCourseServer.getCourseNotes(course); }

	public String getCourseSummary(Key course) { return fCourseServer.getCourseSummary(course); }

	public String getCourseMOTD(Key course) { return fCourseServer.getCourseMOTD(course); }

	public String getUnitNotes(Key unit) { return fCourseServer.getUnitNotes(unit); }

	public String getUnitSummary(Key unit) { return fCourseServer.getUnitSummary(unit); }

	/**
	 * Property lookups return whatever the course server gives, with no check here.
	 */
	public ModuleProperties getCourseProperties(Key course) { return fCourseServer.getCourseProperties(course); }

	public ModuleProperties getExerciseProperties(Key exercise) { return fCourseServer.getExerciseProperties(exercise); }
}
