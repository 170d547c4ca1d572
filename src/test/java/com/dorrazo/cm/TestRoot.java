package com.dorrazo.cm;

import com.dorrazo.cm.server.ServerConfig;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

/**
 * One server root for the whole test run: a temporary folder with a server config, a users file
 * and a course tree.
 */
public class TestRoot {
	private static File fgRoot;

	public static synchronized File init() throws Exception {
		if (fgRoot == null) {
			fgRoot = Files.createTempDirectory("cmroot").toFile();
			File cfg = write(new File(fgRoot, "server_config.txt"),
					"# test server\nCEILIDHROOT " + fgRoot + "\nCOURSEPATH " + courses() + "\n");
			ServerConfig.Init(cfg.getPath());
		}
		return fgRoot;
	}

	public static File courses() {
		return new File(fgRoot, "courses");
	}

	public static File write(File f, String text) throws Exception {
		f.getParentFile().mkdirs();
		FileWriter fw = new FileWriter(f);
		fw.write(text);
		fw.close();
		return f;
	}
}
