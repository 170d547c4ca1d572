/*
 * Remote service that cuts the course server's full browse tree down to the courses a user takes.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.modules.CourseServer;
import com.dorrazo.cm.modules.client.TBrowseItem;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Gives each user the browse tree of the courses the user takes.
 */
public class CeilidhServerAPI extends UnicastRemoteObject implements remoteCeilidhServer {
	private CourseServer fCourseServer;

	public CeilidhServerAPI(CourseServer cs) throws RemoteException {
		fCourseServer = cs;
	}

	public TBrowseItem getCourseBrowseStructure(UserProfile profile) {
		String courses = profile.getCourseParticipation();
		// A profile with no course participation is filtered with an empty string rather than
		// null.
		return fCourseServer.getBrowseStructure().filter(courses == null ? "" : courses);
	}
}
