/*
 * Holds the client's settings as static fields, which start from built-in defaults and are then
 * overwritten by Init from a key-value text file. Init reads the file line by line, splits each
 * line at its first space, expands a leading ${property} from system properties, and stores the
 * value in the field whose key matches exactly. Keys it does not recognise are ignored. The
 * getters serve these values to the rest of the client, so Init must run before they are relied
 * on; getGenericRunCommand in particular needs the map that Init creates.
 */
package com.dorrazo.cm.main;

import com.dorrazo.cm.client.CeilidhClientException;
import com.dorrazo.cm.utils.FileLineReader;

import java.util.Hashtable;

public class CeilidhConfig {
	private static String fgLOGINADDRESS	        	= "127.0.0.1";
	private static String fgCEILIDHROOT           	= null;
	private static String fgCEILIDHCLIENTROOT 		= null;
	private static String fgRUNCMD           	    = "c:\\winnt\\system32\\cmd.exe /c start "; 
	private static String fgMSDEVCMD	            = "c:\\msdev\\bin\\msdev.exe";
	private static String fgVCAFECMD	            = "c:\\VisualCafePDE\\bin\\VCafe.exe";
	private static String fgPFECMD	            = "c:\\pfe\\pfe32.exe";
	private static String fgGENERICCMD            	= "c:\\winnt\\notepad.exe";
	private static int    fgSUBMIT_POOL_TIME        = 0;
	/**
	 * Maps keys with the GENERIC_ prefix from the config file to commands; it stays null until
	 * Init runs.
	 */
	private static Hashtable fgGenericCMDMAP		= null;
	
	private static String fgJAVA_PN               = "c:\\jdk\\bin\\java";
	private static String fgJAVAC_PN              = "c:\\jdk\\bin\\javac";
	private static String fgJAVA_CLASSPATH        = "c:\\jdk\\bin\\classes.zip";
	
	/**
	 * Keys that Init matches exactly against the text before a line's first space.
	 */
	private static String kJAVA_PN                = "JAVA_PN";
	private static String kJAVAC_PN               = "JAVAC_PN";
	private static String kJAVA_CLASSPATH         = "JAVA_CLASSPATH";
	
	private static final String kCEILIDHROOTTOKEN                = "CEILIDHROOT";
	private static final String kCEILIDHCLIENTROOTTOKEN          = "CEILIDH_CLIENT_ROOT";
	private static final String kMSDEVCMDTOKEN                   = "MSDEVCMD";
	private static final String kVCAFECMDTOKEN                   = "VCAFECMD";
	private static final String kPFECMDTOKEN                   = "PFECMD";
	private static final String kRUNCMDTOKEN                     = "RUNCMD";
	private static final String kGENERICPROJECTPREFIX		    = "GENERIC_";
	private static final String kSUBMITPOOLTIMETOKEN            = "SUBMIT_POOL_TIME";
	private static final String kLOGINADDRESS                   = "LOGIN_ADDR";
	public static final String	kUITYPECMD						= "CMDLINE";
	public static final String 	kUITYPEAWT			   			= "GUIAWT";
	public static final String 	kUITYPEJFC			    		= "GUIJFC";
	
	// TMR indicates whether treemarking is ON; default is false
	public static boolean kTMR = false;	
	
	/**
	 * Defaults to on; only setDEBUG changes it, because Init never reads it from the file.
	 */
	private static boolean	fgDEBUG			            	= true;
	
	public static boolean isDEBUG() {
		return fgDEBUG;
	}
	
	public static void setDEBUG(boolean b) {
		fgDEBUG = b;
	}
	
	public static String getCeilidhRoot() {
		return fgCEILIDHROOT;
	}
	public static String getCeilidhClientRoot() {
			return fgCEILIDHCLIENTROOT;
	}
	
	/**
	 * Values read by Init carry a trailing space, so the Java path getters trim it off.
	 */
	public static String getJavaPathName() {
		return fgJAVA_PN.trim();
	}
	  
	public static String getJavacPathName() {
		return fgJAVAC_PN.trim();
	} 
	
	public static String getJavaClasspath() {
		return fgJAVA_CLASSPATH.trim();
	}
	  
	/**
	 * Not trimmed, so a value from the file keeps the trailing space Init appended, as the default
	 * does.
	 */
	public static String getRunCommand() {
		return new String(fgRUNCMD);
	} 	  
	
	public static String getMsdevCommand() {
		return new String(fgMSDEVCMD);
	} 
	
	public static String getVCAFECommand() {
		return new String(fgVCAFECMD);
	} 
	  
	public static String getPFECommand() {
		return new String(fgPFECMD);
	} 
	public static void setPFECommand(String cmd) {
			fgPFECMD = cmd;
	}  
	  
	/**
	 * Looks up type + "_CMD" in the map filled by Init; for example, type GENERIC_JAVA matches a
	 * file line keyed GENERIC_JAVA_CMD. Falls back to the generic default when no entry exists.
	 */
	public static String getGenericRunCommand(String type) {
		String st = null;
		String key = type + "_CMD";
		if ((st = (String)(fgGenericCMDMAP.get(key))) != null)
			return st;
		else 
			return fgGENERICCMD;
	}
	
	public static String getLoginServerAddress() {
		return new String(fgLOGINADDRESS.trim());
	}	
	
	public static int getSubmitPoolTime() {
		return fgSUBMIT_POOL_TIME;
	}
	
	/**
	 * Rebuilds the generic map on each call but leaves the other fields as an earlier call or
	 * default set them, so a key absent from a later file keeps its old value.
	 */
	public static void Init(String configFile) throws Exception {
		fgGenericCMDMAP = new Hashtable();
		FileLineReader flr = new FileLineReader(configFile);
		String line = null;
		String[] pair = null;
		int lineCounter = 0;
		
        try {
			while ( (line = flr.getNextLine()) != null) {
				// Counts blank and comment lines too, so the reported number matches the file's
				// own line number.
				lineCounter++;
				
				// skip blank lines and comments
				if (line.trim().length() == 0 || line.trim().charAt(0) == '#')
					continue;	
				
				// Lines with no space, or with nothing after the first space, are skipped.
				if ((pair = convertToArrayPair(line)) == null) 
					continue;
				
				// replace a leading ${name} with the value of the system property
				if (pair[1].startsWith("${")) {
					// Expands once: "${user.home}/cm" with user.home set to /home/u becomes
					// "/home/u/cm". A missing closing brace makes substring throw, which is
					// reported with the line number.
					String variable_name = pair[1].substring(pair[1].indexOf('{')+1, pair[1].indexOf('}'));

					String value = System.getProperty(variable_name);
					if (value == null) {
						throw new Exception("Uknown variable " + variable_name);
					}
					
					pair[1] = value + pair[1].substring(pair[1].indexOf('}') + 1);
				}
				
				// CEILIDH ROOT
				if (pair[0].equals(kCEILIDHROOTTOKEN)) {
					fgCEILIDHROOT = new String(pair[1]);
				} 
				// RUN COMMAND
				else if (pair[0].equals(kRUNCMDTOKEN)) {
						// Command and path values get a trailing space appended; root directories
						// and generic commands are stored as given.
						fgRUNCMD =  new String (pair[1] + " ");
				}
				// CEILIDH CLIENT ROOT
				else if (pair[0].equals(kCEILIDHCLIENTROOTTOKEN)) {
						fgCEILIDHCLIENTROOT = new String(pair[1]);
				}
				// MSDEV COMMAND 
				else if (pair[0].equals(kMSDEVCMDTOKEN)) {
					fgMSDEVCMD = new String (pair[1] + " ");
				}
				// GENERIC COMMAND
				else if (pair[0].startsWith(kGENERICPROJECTPREFIX)) {
					// The map is keyed by the full key, so a repeated key overwrites the earlier
					// entry.
					fgGenericCMDMAP.put(pair[0],pair[1]);					
				}
				// VCAFE VISUAL CAFE COMMAND
				else if (pair[0].equals(kVCAFECMDTOKEN)) {
					fgVCAFECMD = new String (pair[1] + " ");
				}
				// Login information for UI 
				else if (pair[0].equals(kLOGINADDRESS)) {
					fgLOGINADDRESS = new String (pair[1] + " ");
				}
				// PFE COMMAND
				else if (pair[0].equals(kPFECMDTOKEN)) {
					fgPFECMD = new String (pair[1] + " ");
				}
				// java pathname
				else if (pair[0].equals(kJAVA_PN)) {
					fgJAVA_PN 		= new String (pair[1] + " ");
				}	  
					// javac pathname
				else if (pair[0].equals(kJAVAC_PN)) {
					fgJAVAC_PN 		= new String (pair[1] + " ");
				}	  
					// java classpath
				else if (pair[0].equals(kJAVA_CLASSPATH)) {
					fgJAVA_CLASSPATH = new String (pair[1] + " ");
				}						
						// SUBMIT_POOL_TIME
				else if (pair[0].equals(kSUBMITPOOLTIMETOKEN)) {
					try {
						// A non-numeric value is only reported on the console and leaves the pool
						// time at its earlier value, which is 0 by default.
						fgSUBMIT_POOL_TIME = Integer.parseInt(pair[1]);							
					} catch (Exception ex) {
						System.out.println("Exception while parsing Submit_Pool_Time configuration " + ex.getMessage());
					}
				}	
			
			} 
        } catch (Exception ex) {
        	// Every failure in the loop is rethrown as a plain Exception with the line count
        	// added, so the original exception type is lost.
        	throw new Exception(ex.getMessage() + "\nLine number:" + lineCounter);
        }
        
		// CEILIDHROOT is the one required key; a file without it fails even if every line parsed.
		if (fgCEILIDHROOT == null) {
			throw new CeilidhClientException("Ceilidh Root could not be set from " + configFile);
		}
	}// end Init
	
	/**
	 * Convert a line from the format key -- space -- value to a two-element
	 * array containing the key and value.
	 * If the token and value was not found, then return null
	 */
	private static String[] convertToArrayPair(String aLine) {
		String[] pair 		= null;
		int pos;
		
		// Splits at the first space only, so "RUNCMD cmd /c start" gives key RUNCMD and value "cmd
		// /c start". A line such as "KEY " returns null.
		if ((pos = aLine.indexOf(' ')) != -1) { // token and value set
			if ((aLine.length() - pos) > 1) {
				pair 		= new String[2];
				pair[0] 	= aLine.substring(0,pos);
				pair[1] 	= aLine.substring(pos+1).trim();
			}
		} 
		
		return pair;
	}

	/**
	 * Returns a string representation of the
	 * configuration values.
	 * @return String
	 */
	public static String getAllProperties() {
		// Reads through the getters, so the paths appear trimmed.
		String retString 			= "Properties\n";
		retString		   += "------------\n";
		
		retString += "Debug       :" + isDEBUG() + "\n";
		retString += "CeilidhRoot :" + getCeilidhRoot() + "\n";
		retString += "Java Path   :" + getJavaPathName() + "\n";
		retString += "Javac Path  :" + getJavacPathName() + "\n";
		retString += "JClasspath  :" + getJavaClasspath() + "\n";
		retString += "Run Command :" + getRunCommand() + "\n";
		retString += "Login IP    :" + getLoginServerAddress() + "\n";
		
		return retString;
	}		
}
