/*
 * Holds a module's marking and project settings, starting from the defaults in
 * TModulePropertiesDefaults. update overlays values read from a whitespace-separated key/value
 * file, and updateSaveFileNames replaces the file-name list from a file with one name per line.
 * Neither update method touches the other's fields, so they can run in either order after
 * construction. clone copies every field into a new instance.
 */
package com.dorrazo.cm.common;

import com.dorrazo.cm.utils.FileUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ModuleProperties implements TModulePropertiesDefaults, Serializable {
	
	public ModuleProperties() {
		
		super();
		
		//set Default values
		fCourseType = kPROGRAMMING_COURSE;
		fProjectType = kVCPP_PROJECT;
		fProgTimeout = TModulePropertiesDefaults.kPROG_TIMEOUT;
		fProgMaxOutLines = kMAX_PROG_OUTPUTLINES;
		fModelSolnName = kMODEL_SOLN;
		fMax_Sub = TModulePropertiesDefaults.kMAX_SUB;
		fState = TModulePropertiesDefaults.kSTATE;
		fWeight = TModulePropertiesDefaults.kWEIGHT;
		fAuto_Marking = TModulePropertiesDefaults.kAUTO_MARKING;
		fSkeletonName = TModulePropertiesDefaults.kSKELETON_NAME;
		fGenericProjectDefinition = kGENERIC_PROJECT_DEFINITION;
		
		// Starts as an empty list, so a fresh instance returns an empty list rather than null
		// before updateSaveFileNames runs.
		fSaveFileNamesVect = new Vector(3);
		
		//Theseus defaults
		fTheseusDlibName = TModulePropertiesDefaults.kTHESEUS_DLIB_NAME;
	}
	
	/**
	 * setSaveFileNames only assigns the reference, so the clone holds the same Vector object as
	 * this instance, and edits to the list through either one show in both.
	 */
	public Object clone() {
		ModuleProperties m = new ModuleProperties();
		
		m.setCourseType(getCourseType());
		m.setProjectType(getProjectType());
		m.setProgTimeout(getProgTimeout());
		m.setModelSolnName(getModelSolnName());
		m.setGenPRJDef(getGenPRJDef());
		m.setMax_Sub(getMax_Sub());
		m.setMaxOutLines(getMaxOutLines());
		m.setState(getState());
		m.setAuto_Marking(getAuto_Marking());
		m.setWeight(getWeight());
		m.setSkeletonName(getSkeletonName());
		m.setSaveFileNames(getSaveFileNames());
		m.setTheseusDlibName(getTheseusDlibName());
			
		return(m);
	}
	
	/**
	 * Reads the whole file, splits it on whitespace and treats tokens as alternating key and
	 * value. Only keys that are found overwrite fields, and all others keep their current values.
	 * For example, "COURSE_TYPE PROGRAMMING PROG_TIMEOUT 20" sets the course type, then sets the
	 * timeout to 20. The read at the end of the loop then finds no token and throws, and the empty
	 * catch ends parsing with both values kept. Any other exception stops parsing the same way,
	 * and settings applied before it remain.
	 */
	public void update(String propertiesFile) {
		String propsFile = null;
		String propsKey;
		
		try {
			propsFile =  FileUtil.readFile(propertiesFile);
		
			if (propsFile != null) {
				StringTokenizer props = new StringTokenizer(propsFile);
				
				//read 1st token of the file
				propsKey = "";
				// An empty file gives no tokens, so the loop never runs. A key that is the file's
				// last token also ends the loop unprocessed, because no value follows it.
				if (props.hasMoreTokens())
					propsKey = props.nextToken();
					
				while (props.hasMoreTokens()) {
				
					if (propsKey.equals(kCOURSE_TYPE))
						setCourseType(props.nextToken());
					else 
						if (propsKey.equals(kPROJECT_TYPE)) {
							String type = props.nextToken();
							
							// A generic type must be followed by "{", then definition tokens, then
							// "}". The tokens are concatenated without spaces, so "{ src=cpp:a;
							// out=exe:b }" stores "src=cpp:a;out=exe:b" as the definition before
							// the type itself is stored.
							if (type.startsWith(kGENERIC_PROJECT_PREFIX)) {
								String open = props.nextToken();
								if (!(open.equals("{"))) {
									System.out.println("No Generic Project definition " + open);
									// The token after the type is reused as the next key. continue
									// skips both setProjectType and the key read at the bottom of
									// the loop, so the project type stays as it was.
									propsKey = open;
									continue;
								}
								
								String definition = "";
								String part = props.nextToken();
								// If no closing brace appears, nextToken throws, the outer catch
								// ends parsing, and neither the definition nor the type is stored.
								while (!part.equals("}")) {
									definition = definition + part;
									part = props.nextToken();
								}
								setGenPRJDef(definition);
							}
							
							setProjectType(type);
						
						}
						else 
							if (propsKey.equals(kPROG_TIMEOUT)) {
								try {
								// A non-numeric value resets the timeout to the default instead of
								// keeping its previous value. The other numeric keys behave the
								// same way.
								setProgTimeout(Integer.parseInt(props.nextToken()));
								} catch (NumberFormatException e) {
									setProgTimeout(TModulePropertiesDefaults.kPROG_TIMEOUT);
								}
							}
						else 
							if (propsKey.equals(kPROG_MAXOUTLINES)) {
								try {
									setMaxOutLines(Integer.parseInt(props.nextToken()));
								} catch (NumberFormatException e) {
									setMaxOutLines(kMAX_PROG_OUTPUTLINES);
								}
							}
						else
							if (propsKey.equals(kMODEL_SOLN_NAME))
								setModelSolnName(props.nextToken());
						else
							if (propsKey.equals(kMAX_SUB)) {
								try {
									setMax_Sub(Integer.parseInt(props.nextToken()));
								} catch (NumberFormatException e) {
									setMax_Sub(TModulePropertiesDefaults.kMAX_SUB);
								}
							}
						else 
							if (propsKey.equals(kSTATE))
								setState(props.nextToken());
						else
							if (propsKey.equals(kWEIGHT)) {
								try {
									setWeight(Integer.parseInt(props.nextToken()));
								} catch (NumberFormatException e) {
									setWeight(TModulePropertiesDefaults.kWEIGHT);
								}
							}
						else
							if (propsKey.equals(kAUTO_MARKING)) {
								String flag = props.nextToken();
								// The match is case-sensitive: only "TRUE" and "FALSE" are
								// recognised, and any other value resets the flag to the default
								// false.
								if (flag.equals("TRUE"))
									setAuto_Marking(true);
								else if (flag.equals("FALSE"))
									setAuto_Marking(false);
								else
									setAuto_Marking(TModulePropertiesDefaults.kAUTO_MARKING);
							}
						else
							if (propsKey.equals(kSKELETON_NAME)) {
								// save skeleton name
								String skeleton = props.nextToken();
								setSkeletonName(skeleton);
							}
						else 
							if (propsKey.equals(kTHESEUS_DLIB_NAME)) {
								// save dlib name
								String dlib = props.nextToken();
								setTheseusDlibName(dlib);
							}
						else
							props.nextToken();
							
					// When the file ends after a value, this call throws NoSuchElementException,
					// which the outer catch absorbs. This is how parsing normally finishes.
					propsKey = props.nextToken();
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Replaces the file-name list with the non-blank, trimmed lines of the given file, in file
	 * order and with duplicates kept.
	 */
	public void updateSaveFileNames(String saveListFile) {
		
		String line = null;
		
		// The list is reset before reading, so a missing or unreadable file leaves it empty. If
		// reading fails partway, the lines read before the failure are kept.
		fSaveFileNamesVect = new Vector(3);
		
		try {
			try (BufferedReader br = new BufferedReader(new FileReader(saveListFile))) {
			while ((line = br.readLine()) != null) {
				line = line.trim();
				if (!line.equals("")) 
					fSaveFileNamesVect.addElement(line);
			}
			}
		} catch (Exception e) {
			//The file doesn't exist
		}
	}
	
		
	//Getters and Setters
	public String getCourseType() {
		return(fCourseType);
	}
	
	public String getProjectType() {
		return(fProjectType);
	}
	
	public String getModelSolnName() {
		return(fModelSolnName);
	}
	
	public String getGenPRJDef() {
		return(fGenericProjectDefinition);
	}
	
	public void setGenPRJDef(String def) {
		fGenericProjectDefinition = def;
	}
	
	public void setModelSolnName(String modelName) {
		fModelSolnName = modelName;
	}
	
	public String getSkeletonName() {
		return(fSkeletonName);
	}
	
	/**
	 * Returns the internal Vector itself, so changes made by the caller alter this object's list.
	 */
	public Vector getSaveFileNames() {
		return(fSaveFileNamesVect);
	}
	
	public void setSaveFileNames(Vector vect) {
		fSaveFileNamesVect = vect;
	}
	
	public void setSkeletonName(String skeletonName) {
		fSkeletonName = skeletonName;
	}
		
	public void setCourseType(String courseType) {
		fCourseType = courseType;
	}
	
	public void setProjectType(String projectType) {
		fProjectType = projectType;
	}
	
	public void setProgTimeout(int timeout) {
		fProgTimeout = timeout;
	}
	
	public int getProgTimeout() {
		return(fProgTimeout);
	}
	
	public void setMaxOutLines(int lines_num) {
		fProgMaxOutLines = lines_num;
	}
	
	public int getMaxOutLines() {
		return(fProgMaxOutLines);
	}
	
	public void setMax_Sub(int num) {
		fMax_Sub = num;
	}
	
	public int getMax_Sub() {
		return(fMax_Sub);
	}
	
	public String getState() {
		return(fState);
	}
	
	public void setState(String st) {
		fState = st;
	}
	
	public int getWeight() {
		return(fWeight);
	}
	
	public void setWeight(int w) {
		fWeight = w;
	}
	
	public boolean getAuto_Marking() {
		return(fAuto_Marking);
	}
	
	public void setAuto_Marking(boolean am) {
		fAuto_Marking = am;
	}
	
	public String getTheseusDlibName() {
		return(fTheseusDlibName);
	}
	
	public void setTheseusDlibName(String st) {
		fTheseusDlibName = st;
	}
	 		
	//private attributes
	private String fCourseType;
	private String fProjectType;
	private String fGenericProjectDefinition;
	private String fModelSolnName;
	private int    fProgTimeout;
	private int    fProgMaxOutLines;
	private int    fMax_Sub;
	private String fState;
	private int    fWeight;
	private boolean fAuto_Marking;
	private String fSkeletonName;
	private String fTheseusDlibName;
	private Vector fSaveFileNamesVect;
	
	//private constants (property keys)
	private static final String kCOURSE_TYPE = "COURSE_TYPE";
	/**
	 * update matches these keys with case-sensitive equals against whole tokens.
	 */
	private static final String kPROJECT_TYPE = "PROJECT_TYPE";
	private static final String kPROG_TIMEOUT = "PROG_TIMEOUT";
	private static final String kPROG_MAXOUTLINES = "PROG_MAXOUTLINES";
	private static final String kMODEL_SOLN_NAME = "MODEL_SOLN_NAME";
	private static final String kMAX_SUB = "MAX_SUB";
	private static final String kSTATE = "STATE";
	private static final String kWEIGHT = "WEIGHT";
	private static final String kAUTO_MARKING = "AUTO_MARKING";
	private static final String kSKELETON_NAME = "SKELETON_NAME";
	private static final String kTHESEUS_DLIB_NAME = "THESEUS_DLIB_NAME";
}
