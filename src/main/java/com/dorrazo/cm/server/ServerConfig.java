package com.dorrazo.cm.server;

import com.dorrazo.cm.utils.FileLineReader;

/**
 * The server's settings, read from a server config file of "KEY value" lines (# comments) in the
 * manner of main.CeilidhConfig.
 */
public class ServerConfig {
	private static String fgCEILIDHROOT = null;
	private static String fgCOURSEPATH = null;
	private static boolean fgDEBUG = false;
	private static String fgSERVERADDR = null;

	public static String getCeilidhRoot() {
		return fgCEILIDHROOT;
	}

	public static String getCoursePath() {
		return fgCOURSEPATH;
	}

	/** host:port of the RMI registry that the servers are bound in */
	public static String getServerAddress() {
		return fgSERVERADDR;
	}

	public static boolean isDEBUG() {
		return fgDEBUG;
	}

	public static void Init(String configFile) throws Exception {
		FileLineReader flr = new FileLineReader(configFile);
		String line;
		while ((line = flr.getNextLine()) != null) {
			line = line.trim();
			int pos = line.indexOf(' ');
			if (line.length() == 0 || line.charAt(0) == '#' || pos == -1) continue;
			String key = line.substring(0, pos), value = line.substring(pos + 1).trim();
			if (key.equals("CEILIDHROOT")) fgCEILIDHROOT = value;
			else if (key.equals("COURSEPATH")) fgCOURSEPATH = value;
			else if (key.equals("SERVER_ADDR")) fgSERVERADDR = value;
			else if (key.equals("DEBUG")) fgDEBUG = value.equalsIgnoreCase("true");
		}
		if (fgCEILIDHROOT == null || fgCOURSEPATH == null)
			throw new Exception("CEILIDHROOT and COURSEPATH must be set in " + configFile);
	}
}
