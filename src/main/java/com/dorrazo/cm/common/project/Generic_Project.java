/*
 * Models a project whose kinds of file come from a definition string. The constructor parses that
 * string into lists of source, output and binary suffixes, and those lists then decide which
 * directory files the project holds and how each is stored. With a non-empty name list,
 * updateProject and fillProjectFiles hand the work to the superclass. Otherwise they scan the
 * directory once for each source suffix: the first builds entries holding names only, and the
 * second loads each file's contents as binary or program data according to isBinaryFile.
 */
package com.dorrazo.cm.common.project;

import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class implements a generic project-type. Given a
 * suitable definition it matches the types and suffices of 
 * the project's files.  
 */
public class Generic_Project extends TProgrammingProject implements Serializable {

	/**
	 * The three lists must exist before parseDefinition runs, because it appends to them.
	 */
	public Generic_Project(String def, String type) {	
		
		fGenType = type;
		fSources_SUFFICES = new Vector();
		fOuts_SUFFICES = new Vector();
		fBinaries_SUFFICES = new Vector();
		parseDefinition(def);
	}
	
	public String getProjectType() {		
		
	 	return(new String(fGenType));
	}
	
	/**
	 * Splits the definition on ';' and handles only sections starting with "src=" or "out=",
	 * ignoring all others. Each section is a comma-separated list of suffix:flag pairs. Each
	 * suffix goes to the sources or outputs list, and a flag of "b" also adds it to the binaries
	 * list. For example, "src=xar:b,txt:a;out=xar:b" gives sources [xar, txt], outputs [xar] and
	 * binaries [xar, xar].
	 */
	private void parseDefinition(String definition) {
		 
		StringTokenizer defParts = new StringTokenizer(definition, ";");
		String tok = "";
		
		while (defParts.hasMoreTokens()) {
			tok = defParts.nextToken();
			if (tok.startsWith("src=")) {
				String assignment = "";
				
				String expr = tok.substring(4);
				if (expr.indexOf(',') != -1) {
					StringTokenizer items = new StringTokenizer(expr, ",");
					
					while (items.hasMoreTokens()) {
						assignment = items.nextToken();
						StringTokenizer lastTkz = new StringTokenizer(assignment, ":");
						// A pair with no ':' makes this second nextToken throw
						// NoSuchElementException, which escapes the constructor.
						String left = lastTkz.nextToken();
						String right = lastTkz.nextToken();
						fSources_SUFFICES.addElement(left);
						if (right.equals("b"))
							fBinaries_SUFFICES.addElement(left);
						}
				}
				else {
					StringTokenizer lastTkz = new StringTokenizer(expr, ":");
					String left = lastTkz.nextToken();
					String right = lastTkz.nextToken();
					fSources_SUFFICES.addElement(left);
					if (right.equals("b"))
						fBinaries_SUFFICES.addElement(left);
				}
			} else
			if (tok.startsWith("out=")) {
				String expr = tok.substring(4);
				if (expr.indexOf(',') != -1) {
					StringTokenizer items = new StringTokenizer(expr, ",");
					String assignment = "";
					
					while (items.hasMoreTokens()) {
						assignment = items.nextToken();
						StringTokenizer lastTkz = new StringTokenizer(assignment, ":");
						String left = lastTkz.nextToken();
						String right = lastTkz.nextToken();
						fOuts_SUFFICES.addElement(left);
						if (right.equals("b"))
							fBinaries_SUFFICES.addElement(left);
						}
				}
				else {
					StringTokenizer lastTkz = new StringTokenizer(expr, ":");
					String left = lastTkz.nextToken();
					String right = lastTkz.nextToken();
					fOuts_SUFFICES.addElement(left);
					if (right.equals("b"))
						fBinaries_SUFFICES.addElement(left);
				}
			}
			
		}
		
	}
		
	/**
	 * Always returns the same name, whatever type was passed in; getProjectType returns that type
	 * instead.
	 */
	public String getName() {
			return("GENERIC_TEST"); 
	}
	
	/**
	 * The source, header and build getters all filter with the same source suffix list, so all
	 * three select the same files.
	 */
	public Vector getSourceFiles() {
		return(getProjectFiles(new ProjectFileSuffixMultiFilter(fSources_SUFFICES)));
	}
	
	public Vector getHeaderFiles() {
		return(getProjectFiles(new ProjectFileSuffixMultiFilter(fSources_SUFFICES)));
	}
		
	public Vector getBuildFiles() {
		return(getProjectFiles(new ProjectFileSuffixMultiFilter(fSources_SUFFICES)));
	}
	
	public void updateProject(String location, Vector fnames) {
		
		// With no save names, location must name a readable directory, because File.list returns
		// null otherwise and tmp.length would then throw.
		if (fnames.size() > 0)
			super.updateProjectWithSAVE(location, fnames);
		else {	
			Vector srcFiles = new Vector();
			
			File dir = new File(location);
			Enumeration enumeration = fSources_SUFFICES.elements();
	
			while (enumeration.hasMoreElements()) {
				String tempsuff = (String)enumeration.nextElement();
				String[] tmp = dir.list(new SuffixFileFilter(tempsuff));
	
				for (int j=0; j < tmp.length; j++) {
					// Only the file name is given here; this branch does not read the file's
					// contents from disk.
					ProgramFile pf = new ProgramFile(tmp[j],null);
					srcFiles.addElement(pf);
				}
			}
			setProjectFiles(srcFiles);
		}
	}
	
	public void fillProjectFiles(String location, Vector fnames) {
		
		if (fnames.size() > 0)
			super.fillProjectFilesWithSAVE(location, fnames);
		else {	
			Vector srcFiles = new Vector();
			
			File dir = new File(location);
			Enumeration enumeration = fSources_SUFFICES.elements();
	
			while (enumeration.hasMoreElements()) {
				String tempsuff = (String)enumeration.nextElement();
				String[] tmp = dir.list(new SuffixFileFilter(tempsuff));

				for (int j=0; j < tmp.length; j++) {
					try {
						TProjectFile myProjFile;
						if (isBinaryFile(tmp[j]))
							myProjFile = new BinaryFile(new File(location+tmp[j]));
						else
							myProjFile = new ProgramFile(new File(location+tmp[j]));
					
						srcFiles.addElement(myProjFile);
					} catch (ProjectException ex) {
						System.out.println("Error on filling the project with file contents");
					}
				}
			}
			setProjectFiles(srcFiles);
		}
	}

	
	/*return TRUE if the specified file needs to be stored as binary,
	  i.e. it has an output suffix and is not a .draw file
	 */
	protected boolean isBinaryFile(String name) {
		
		Enumeration enumeration = fOuts_SUFFICES.elements();
		
		while (enumeration.hasMoreElements()) {
			String tempsuff = (String)enumeration.nextElement();
			// With output suffixes [xar], "prog.xar" counts as binary and "notes.txt" does not. A
			// name ending in ".draw" is never binary, even when it matches an output suffix.
			if (name.endsWith(tempsuff))
				if (!name.endsWith(".draw"))
					return(true);
		}
		return(false);
	}
	
	/* Returns the first output suffix; throws if there is none */
	public String getExecutableSuffix() {
		
		Enumeration enumeration = fOuts_SUFFICES.elements();
		// With the default definition this is "xar".
		String suffix = (String)enumeration.nextElement();
			
		return(suffix);
	}
		
	/* private attributes (Generic project ones) */
	private String fGenType;
	private Vector fSources_SUFFICES;
	private Vector fOuts_SUFFICES;
	private Vector fBinaries_SUFFICES;
	
}
