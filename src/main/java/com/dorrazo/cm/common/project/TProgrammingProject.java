package com.dorrazo.cm.common.project;

import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**

	This is a project type for programming exercises.
	Includes some programming specific functionality.
	
 */
public abstract class TProgrammingProject extends TProject implements Serializable {
	
	private Vector fProjectFiles;
	
	protected TProgrammingProject() {
		fProjectFiles = new Vector();
	}
	
	public void addProjectFile(TProjectFile theFile) { fProjectFiles.addElement(theFile);}
	/**
	 * Keeps the given vector itself, so later changes by the caller show in the project.
	 */
	protected void setProjectFiles(Vector projectFiles) {fProjectFiles = projectFiles;}
	
	
	
	/** Unpack the project on the file system.
		Call TProjectFile.writeFile for each file in the project
	*/
	public void unpackProject(String dirPath) throws ProjectException {
	 			
	 		// Creates the target directory first so that each writeFile has a place to write.
	 		try {
	 			File dir = new File(dirPath);
	 		    if (!(dir.isDirectory())) 
			 	  	dir.mkdirs();				
			} catch (Exception e) { 
			 	throw new ProjectException("Error while unpacking user's project on the markArea." +
												 e.getMessage());
			} 

    		// Files are written in list order. The first failure stops the loop, and files already
    		// written stay on disk.
    		Enumeration e = fProjectFiles.elements();
			while (e.hasMoreElements()) {
				TProjectFile theFile = (TProjectFile)e.nextElement();
				theFile.writeFile(dirPath);
			}
	}
    
    /** Unpack Makefile on the file system.
     As for unpackProject, call TProjectFile.writeFile
     for the files whose name starts with mark.make
    */
    public void unpackMakefile(String dirPath) throws ProjectException {
        
        try {
            File dir = new File(dirPath);
              if (!(dir.isDirectory()))
                  dir.mkdirs();
            } catch (Exception e) {
                throw new ProjectException("Error while unpacking the making file on the markArea." +
                                                 e.getMessage());
            }


            Enumeration e = fProjectFiles.elements();
            while (e.hasMoreElements()) {
                TProjectFile theFile = (TProjectFile)e.nextElement();
                // Only names starting with "mark.make" are written, for example "mark.make" or
                // "mark.make.unix".
                if (theFile.getName().startsWith("mark.make"))
                    theFile.writeFile(dirPath);
            }
    }
    
    /** Delete all plain files in the given directory on the file system.
    */
    public void deleteFiles(String dirPath) throws ProjectException {

            // A missing directory is a no-op. Only plain files are removed; subdirectories and
            // their contents stay.
            try {
                File dir = new File(dirPath);
                if (!(dir.exists()))
                    return;

                File dirList[] = dir.listFiles();
                for (int i = 0; i < dirList.length; i++) {
                    if (dirList[i].isFile())
                        dirList[i].delete();
                }

            } catch (Exception e) {
                throw new ProjectException("Error while deleting the marking files from the markingArea. " +
                                                 e.getMessage());
            }
        }


	/** Give the files in the Project.
	*/
	public Vector getProjectFiles() { return fProjectFiles; }	
	
	/**
	 * Counts the current list, including any entries that hold names only.
	 */
	public int numOfProjectFiles() { return fProjectFiles.size(); }






	/** Give all the project file that meet some criterion.  
	Project can be filtered by language or by project file type.
	*/
	protected Vector getProjectFiles(TProjectFileFilter theFilter) {
		// Returns a new vector holding the same file objects as the project.
		Vector theFiles = new Vector();
		Enumeration e = fProjectFiles.elements();
		while (e.hasMoreElements()) {
			TProjectFile theFile = (TProjectFile)e.nextElement();
			if (theFilter.accept(theFile))
				theFiles.addElement(theFile);
		}
		return theFiles;
	} 
	
	/** Give the specified file in the project.
	*/
	public TProjectFile getProjectFile(String theFile) throws ProjectException {
		Enumeration e = fProjectFiles.elements();
		while (e.hasMoreElements()) {
			TProjectFile projFile = (TProjectFile)e.nextElement();
			// The match is exact and case-sensitive, and the first file with that name is
			// returned.
			if (theFile.equals(projFile.getName()))
				return projFile;
		}
		// Throws rather than returning null when nothing matches.
		throw new ProjectException("No such file: " + theFile + " in project " + getName());	
	}
	
	public boolean containsFile(String aFile) {
		Enumeration e = fProjectFiles.elements();
		while (e.hasMoreElements()) {
			TProjectFile theFile = (TProjectFile)e.nextElement();
			if (aFile.equals(theFile.getName()))
				return true;
		}
		return false;
	} 


	/**
	 Add to the project the files at location whose
	 names end with filterString.
	 */
	public void updateUserProject(String location, String filterString) {
		// Adds to the existing list without clearing it, so calling twice with the same filter
		// lists each file twice. location must end with a separator.
		File dir = new File(location);
		try {
			String[] tmp = dir.list(new SuffixFileFilter(filterString));
			for(int j=0;j < tmp.length;j++) {
				try {
					TProjectFile myProjFile;
					if (isBinaryFile(tmp[j]))
						myProjFile = new BinaryFile(new File(location+tmp[j]));
					else
						myProjFile = new ProgramFile(new File(location+tmp[j]));
					addProjectFile(myProjFile);
				} catch(ProjectException ex) {
					// An unreadable file is reported and skipped.
					System.out.println("Error on filling the project with file contents");				    	
				}

			}
		} catch (Exception ex) {
			// Any other failure is printed, and files added before it stay in the project.
			ex.printStackTrace();
		}

	}                                                                   
	
	
	 	/** 
	 Set the project with files named by the given file
	 names only, without their contents.
		*/
		public void updateProjectWithSAVE(String location, Vector fnames)  {
				// Each name is stored as location + name, so these names carry the path, unlike
				// the directory scans. Contents are the placeholder "empty".
				Vector srcFiles = new Vector();
				int len = fnames.size();
				for(int j=0;j < len;j++) {
					ProgramFile pf = new ProgramFile(location + fnames.elementAt(j),null);
					srcFiles.addElement(pf);
					
				}	
			setProjectFiles(srcFiles);
		}	
		
		/**
		 * Reads each named file and skips an unreadable one with a message. The list is replaced
		 * even if every file fails, leaving it empty.
		 */
		public void fillProjectFilesWithSAVE(String location, Vector fnames) {
		    Vector srcFiles = new Vector();
		    int len = fnames.size();
		    for(int j=0;j < len;j++) {
				try {
					TProjectFile myProjFile;
					if (isBinaryFile(fnames.elementAt(j).toString()))
			    		myProjFile = new BinaryFile(new File(location + fnames.elementAt(j)));
			    	else
			    		myProjFile = new ProgramFile(new File(location + fnames.elementAt(j)));
			    	srcFiles.addElement(myProjFile);
			    } catch(ProjectException ex) {
			    	System.out.println("Error on filling the project with file contents");				    	
			    }
			
				}
			setProjectFiles(srcFiles);
	    	}
	 


	 	/**
	     Note: this is a protected method that has to be
	     overriden by all subclasses of TProgrammingProject.
	*/
	protected abstract boolean isBinaryFile(String name);	
			
}
