/*
 * Holds the directory suffixes and file names used to find modules on disk, and reads the course
 * root and Ceilidh root from ServerConfig.
 */
package com.dorrazo.cm.modules;

import com.dorrazo.cm.server.ServerConfig;

public class CourseServerConfig {
	//  system constants
	public static final String kSYSTEMNAME = "system";
	/**
	 * moduleNames strips these suffixes from directory names, so "intro.course" gives the course
	 * name "intro".
	 */
	public static final String kCOURSESUFF = ".course";
	public static final String kUNITSUFF = ".unit";
	public static final String kEXERCISESUFF = ".exercise";
	public static final String kTITLEFILENAME  = "title.txt";
	public static final String kMOTD = "motd.txt";
	public static final String kNOTES = "notes.txt";
	public static final String kPROPERTIESFILE = "properties.txt";
	public static final String kSAVEFILE = "save.txt";
	public static final String kSUMMARY = "summary.txt";

	public CourseServerConfig() {}
	
	public static String getSystemModuleRoot() {
		// The root that every module path is built from.
		return ServerConfig.getCoursePath();
	}

	public static String getCeilidhRoot() {
		return ServerConfig.getCeilidhRoot();
	}
	
}
