/*
 * Supplies the project-type names, course type, state names and default values that
 * ModuleProperties starts from, and makes every implementer expose a public clone.
 */
package com.dorrazo.cm.common;

public interface TModulePropertiesDefaults extends Cloneable {

	public static final String kVCPP_PROJECT = "VCPP";
	public static final String kPFECPP_PROJECT = "PFECPP";
	public static final String kPFEJAVA_PROJECT = "PFEJAVA";
	/**
	 * ModuleProperties.update treats any project type that starts with this prefix as generic, and
	 * then expects a definition enclosed in braces to follow it.
	 */
	public static final String kGENERIC_PROJECT_PREFIX = "GENERIC_";
	public static final String kGENERIC_PROJECT = "GENERIC_TEST";
	/**
	 * Default definition in the form Generic_Project parses: ';'-separated src= and out= sections
	 * of suffix:flag pairs, where the flag b marks a suffix as binary.
	 */
	public static final String kGENERIC_PROJECT_DEFINITION = "src=xar:b,txt:a;out=xar:b";
	public static final String kVCAFE_PROJECT = "VCAFE";
	public static final String kBASIC_PROJECT = "BASIC";
	
	public static final String kPROGRAMMING_COURSE = "PROGRAMMING";
	
	public static final String kMODEL_SOLN = "model.exe"; 
	
	public static final int kPROG_TIMEOUT = 10;
	public static final int kMAX_PROG_OUTPUTLINES = 200;
	public static final int kMAX_SUB = 2;
	
	public static final String kSTATE_UNAVAILABLE = "UNAVAILABLE";
	public static final String kSTATE_AVAILABLE	= "AVAILABLE";
	public static final String kSTATE_OPEN	= "OPEN";
	public static final String kSTATE_LATE = "LATE";
	public static final String kSTATE_CLOSED = "CLOSED";
	public static final String kSTATE_LOCKED = "LOCKED";
	public static final String kSTATE = kSTATE_OPEN;
	
	public static final int	kWEIGHT	= 1;
	
	public static final boolean kAUTO_MARKING = false;
	
	public static final String kSKELETON_NAME = "test.test";

	//Theseus section
	public static final String kTHESEUS_DLIB_NAME = "standard.dlib";

	public Object clone();	
}
