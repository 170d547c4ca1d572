/*
 * Builds one server root for all tests and starts the servers once. init copies the data folder
 * into a temporary folder, picks a free port and loads a server config from it. startServers calls
 * init and runs JCserver.main. It then writes a client config whose run and editor commands are
 * small shell scripts. Both methods are synchronized and guarded by static state, so later calls
 * return the same root and address.
 */
package com.dorrazo.cm;

import com.dorrazo.cm.main.CeilidhConfig;
import com.dorrazo.cm.main.JCserver;
import com.dorrazo.cm.server.ServerConfig;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * One server root for the whole test run: a temporary copy of the shipped users file and course
 * tree, a server config on a free port of this machine, and a client config.
 */
public class TestRoot {
	private static File fgRoot;
	private static String fgAddress;
	private static boolean fgStarted;

	public static synchronized File init() throws Exception {
		if (fgRoot == null) {
			fgRoot = Files.createTempDirectory("cmroot").toFile();
			Path data = Paths.get("data");
			try (Stream<Path> files = Files.walk(data)) {
				// Files.walk lists each folder before its contents, so a folder is created, empty,
				// before its files are copied into it.
				for (Path p : (Iterable<Path>) files::iterator)
					if (!p.equals(data)) Files.copy(p, fgRoot.toPath().resolve(data.relativize(p).toString()));
			}
			// Port 0 lets the system pick a free port. The socket is closed again so the RMI
			// registry can take that port.
			ServerSocket s = new ServerSocket(0);
			fgAddress = "127.0.0.1:" + s.getLocalPort();
			s.close();
			File cfg = write(new File(fgRoot, "server_config.txt"), "# test server\nCEILIDHROOT " + fgRoot
					+ "\nCOURSEPATH " + courses() + "\nSERVER_ADDR " + fgAddress + "\n");
			ServerConfig.Init(cfg.getPath());
		}
		return fgRoot;
	}

	/** starts JCserver once and readies the client: work area, editor and run commands */
	public static synchronized String startServers() throws Exception {
		if (!fgStarted) {
			init();
			JCserver.main(new String[] {fgRoot + "/server_config.txt"});
			File client = new File(fgRoot, "client");
			new File(client, "work").mkdirs();
			// The run script pipes "3 4" into the program given as its argument and appends the
			// output to <program>.out.
			File run = script("run.sh", "echo '3 4' | sh \"$1\" >> \"$1.out\" 2>/dev/null");
			// The editor script records the last path it was given in dev.out.
			File dev = script("dev.sh", "echo \"$1\" > " + client + "/dev.out");
			CeilidhConfig.Init(write(new File(client, "client_config.txt"), "CEILIDHROOT " + client
					+ "\nCEILIDH_CLIENT_ROOT " + client + "/work\nLOGIN_ADDR " + fgAddress + "\nRUNCMD " + run
					+ "\nPFECMD " + dev + "\nJAVA_PN java\nJAVAC_PN javac\nJAVA_CLASSPATH .\n").getPath());
			fgStarted = true;
		}
		return fgAddress;
	}

	private static File script(String name, String line) throws Exception {
		File f = write(new File(fgRoot, "client/" + name), "#!/bin/sh\n" + line + "\n");
		f.setExecutable(true);
		return f;
	}

	public static File courses() {
		return new File(fgRoot, "courses");
	}

	public static File write(File f, String text) throws Exception {
		// Creates any missing parent folders and overwrites an existing file.
		f.getParentFile().mkdirs();
		FileWriter fw = new FileWriter(f);
		fw.write(text);
		fw.close();
		return f;
	}
}
