/*
 * Reads the server config from the first argument, or else from ./config/server_config.txt. It
 * then starts an RMI registry on the configured port and binds the four remote servers over one
 * CourseServer. The login server object is also handed to the submission server, so submissions
 * can check sessions against it.
 */
package com.dorrazo.cm.main;

import com.dorrazo.cm.modules.CourseServer;
import com.dorrazo.cm.server.CeilidhServerAPI;
import com.dorrazo.cm.server.CourseServerAPI;
import com.dorrazo.cm.server.LoginServerAPI;
import com.dorrazo.cm.server.ServerConfig;
import com.dorrazo.cm.server.SubmissionServerAPI;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Starts the servers: creates the RMI registry at the configured server address and binds the
 * login, course browse, course and submission servers over one CourseServer.
 */
public class JCserver {

	public static void main(String[] args) throws Exception {
		ServerConfig.Init(args.length != 0 ? args[0]
				: "." + File.separator + "config" + File.separator + "server_config.txt");
		String address = ServerConfig.getServerAddress();
		int colon = address.lastIndexOf(':');
		System.setProperty("java.rmi.server.hostname", address.substring(0, colon));
		Registry registry = LocateRegistry.createRegistry(Integer.parseInt(address.substring(colon + 1)));

		CourseServer courseServer = new CourseServer();
		courseServer.Init();
		LoginServerAPI loginServer = new LoginServerAPI(address, courseServer);
		registry.rebind("rCeilidhLoginServer", loginServer);
		registry.rebind("rCeilidhServer", new CeilidhServerAPI(courseServer));
		registry.rebind("rCourseServer", new CourseServerAPI(courseServer));
		registry.rebind("rSubmissionServer", new SubmissionServerAPI(courseServer, loginServer));
		System.out.println("Servers ready at " + address);
	}
}
