package com.dorrazo.cm.common.project;

import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;
import java.io.Serializable;
import java.util.Vector;

/**
	This is the project type for the CWIS system
	holding C++ sources, headers, make files and executables.
	
*/
public class PFECPP_Project extends TProgrammingProject implements Serializable {
	
	/**
	 * ProjectFileSuffixFilter accepts this suffix in all-lower or all-upper case, so
	 * getSourceFiles matches both "a.c" and "a.C".
	 */
	private static final String kSRC_FILE = ".C";
	private static final String kHEADER_FILE = ".h";
	private static final String kMAKE_FILE = ".mak";
	private static final String kEXE_FILE = ".exe";
	
	
	/**
	 * Directory scans follow this order: all sources first, then headers, make files and
	 * executables.
	 */
	private static final String[] fgSUFFICES = {kSRC_FILE,kHEADER_FILE,kMAKE_FILE,kEXE_FILE};
		
	
	public PFECPP_Project() {}
	
	public String getName() {return "PFECPP";}
	public Vector getSourceFiles() {return getProjectFiles(new ProjectFileSuffixFilter(kSRC_FILE));}
	public Vector getHeaderFiles() {return getProjectFiles(new ProjectFileSuffixFilter(kHEADER_FILE));}
	public Vector getBuildFiles() {return getProjectFiles(new ProjectFileSuffixFilter(kMAKE_FILE));}
	


/**
 * Lists names only, and each file gets the placeholder contents "empty". A non-empty fnames is
 * used instead of scanning location.
 */
public  void updateProject(String location, Vector fnames) {
	    if (fnames.size() > 0)
	        super.updateProjectWithSAVE(location, fnames);
	    else {
		    int num = fgSUFFICES.length;
		    Vector srcFiles = new Vector();
		    File dir = new File(location);
		    for(int i=0;i < num;i++) {
		    		String[] tmp = dir.list(new SuffixFileFilter(fgSUFFICES[i]));
				for(int j=0;j < tmp.length;j++) {
					// Stores the bare name without location, unlike updateProjectWithSAVE, which
					// prefixes it.
					ProgramFile pf = new ProgramFile(tmp[j],null);
					srcFiles.addElement(pf);
					
				}
	    }
	    setProjectFiles(srcFiles);
    	}
}

/**
 * Loads contents as well as names. location is joined to each name by plain concatenation, so it
 * must end with a separator: "/ex/" + "a.C" gives "/ex/a.C".
 */
public void fillProjectFiles(String location, Vector fnames) {
	    if (fnames.size() > 0)
	        super.fillProjectFilesWithSAVE(location, fnames);
	    else {
		    int num = fgSUFFICES.length;
		    Vector srcFiles = new Vector();
		    File dir = new File(location);
		    for(int i=0;i < num;i++) {
		    	String[] tmp = dir.list(new SuffixFileFilter(fgSUFFICES[i]));
				for(int j=0;j < tmp.length;j++) {
					try {
						TProjectFile myProjFile;
						// .exe files become BinaryFile; .C, .h and .mak files are read as text.
						if (isBinaryFile(tmp[j]))
				    		myProjFile = new BinaryFile(new File(location+tmp[j]));
				    	else
				    		myProjFile = new ProgramFile(new File(location+tmp[j]));
				    	srcFiles.addElement(myProjFile);
				    } catch(ProjectException ex) {
				    	// An unreadable file is reported and left out, and the rest still load.
				    	System.out.println("Error on filling the project with file contents");				    	
				    }
					
				}
	    }
	    setProjectFiles(srcFiles);
    	}
}
    
    /**
	 This method is the minimum work done to determine whether
	 the file is binary.  This will only work for executables and
	 class files by default since their file extensions are always
	 .exe and .class respectively.
	 For other types of binary files, tests will have to be added to this
	 method.
	 */
	 protected boolean isBinaryFile( String name) {
	 	// The test is case-sensitive, so "A.EXE" is read as text.
	 	if (name.endsWith(kEXE_FILE)  || name.endsWith(".class"))
	 		return true;
	 	return false;
	 }


}
