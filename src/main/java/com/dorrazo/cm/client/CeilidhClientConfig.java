/*
 * Builds client directory paths from the Ceilidh client root; ClientAreaRoot adds one
 * File.separator, and WorkAreaDir adds a second.
 */
package com.dorrazo.cm.client;

import com.dorrazo.cm.main.CeilidhConfig;

import java.io.File;

public class CeilidhClientConfig {
	
	private final static String 		kCLIENTAREAROOT	=	File.separator+"ceilidhClient"+File.separator;
	private final static String			kWORKAREA		=	"workArea";
	
	public static String		ClientAreaRoot() {
		return CeilidhConfig.getCeilidhClientRoot() + File.separator;
	}	
	
	public static String		WorkAreaDir() {
		return ClientAreaRoot() + File.separator;
	}
}
