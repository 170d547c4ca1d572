package com.dorrazo.cm.common.project;

import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;
import java.io.Serializable;
import java.util.Vector;

/**
 * Java project holding sources, .dat project files and compiled class files.
 */
public class PFEJAVA_Project extends TProgrammingProject implements Serializable {
	
	private static final String kSRC_FILE = ".java";
	private static final String kPROJECT_FILE = ".dat";
	private static final String kCLASS_FILE = ".class";
		
	
	/**
	 * Directory scans follow this order: sources, then .dat files, then class files.
	 */
	private static final String[] fgSUFFICES = {kSRC_FILE,kPROJECT_FILE,kCLASS_FILE};
		
	
	public PFEJAVA_Project() {}
	
	public String getName() {return "PFEJAVA";}
	public Vector getSourceFiles() {return getProjectFiles(new ProjectFileSuffixFilter(kSRC_FILE));}
	public Vector getHeaderFiles() {return getProjectFiles(new ProjectFileSuffixFilter(kSRC_FILE));}
	public Vector getBuildFiles() {return getProjectFiles(new ProjectFileSuffixFilter(kSRC_FILE));}
	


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
					// Stores the bare name, unlike updateProjectWithSAVE.
					ProgramFile pf = new ProgramFile(tmp[j],null);
					srcFiles.addElement(pf);
					
				}
	    }
	    setProjectFiles(srcFiles);
    	}
}

/**
 * location is joined to names by concatenation, so it must end with a separator.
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
						// .class files become BinaryFile; .java and .dat files are read as text.
						if (isBinaryFile(tmp[j]))
				    		myProjFile = new BinaryFile(new File(location+tmp[j]));
				    	else
				    		myProjFile = new ProgramFile(new File(location+tmp[j]));
				    	srcFiles.addElement(myProjFile);
				    } catch(ProjectException ex) {
				    	// An unreadable file is reported and skipped, and the others still load.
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
	 	// The test is case-sensitive: "A.CLASS" is read as text.
	 	if (name.endsWith(".exe")  || name.endsWith(".class"))
	 		return true;
	 	return false;
	 }


}
