/*
 * Models a C++ project of .cpp, .h, .dsw and .exe files and fills its file list from a directory.
 * The getters filter the current list by suffix, and getBuildFiles uses the same .cpp filter as
 * getSourceFiles. updateProject and fillProjectFiles hand caller-supplied names to the superclass.
 * With no names, they scan location once per suffix: the first stores bare names, and the second
 * builds a binary or program file object from each path.
 */
package com.dorrazo.cm.common.project;

import com.dorrazo.cm.utils.SuffixFileFilter;

import java.io.File;
import java.io.Serializable;
import java.util.Vector;

/**
 * A representation of a Visual C++/C++ Project
 */
public class VCPP_Project  extends TProgrammingProject implements Serializable {
	
    private static final String kSRC_FILE = ".cpp";
	private static final String kHEADER_FILE = ".h";
    private static final String kPROJECT_FILE = ".dsw";
	/**
	 * Public, unlike the other suffixes, so code outside this class can refer to the executable
	 * suffix.
	 */
	public static final String kEXEC_FILE = ".exe";

    /**
     * Scan order, so a rebuilt list holds all .cpp names, then .h, then .dsw, then .exe.
     */
    private static final String[] fgSUFFICES  = { kSRC_FILE, kHEADER_FILE, kPROJECT_FILE, kEXEC_FILE};


    public String getName() {
        return "VCPP";
    }

    public Vector getSourceFiles() {
        return this.getProjectFiles( new ProjectFileSuffixFilter( kSRC_FILE ) );
    }
    
	public Vector getHeaderFiles() {
        return this.getProjectFiles( new ProjectFileSuffixFilter( kHEADER_FILE ) );
    }

    public Vector getBuildFiles() {
        return this.getProjectFiles( new ProjectFileSuffixFilter( kSRC_FILE ) );
    }

    public void updateProject( String location, Vector fnames )	{
      // Checks to see if there are any files to update. if none (.i.e. the
      // size of fnames is 0), then it justs gets everything in the named directory with a
      // matching suffix and adds only those.
      //
      
      if (fnames.size() > 0)
          super.updateProjectWithSAVE(location,fnames);
      else  {
          int num = fgSUFFICES.length;
          Vector srcFiles = new Vector(); 
          File dir = new File( location );
          
          for (int i = 0; i < num; i++) {
              String[] tmp = dir.list( new SuffixFileFilter( fgSUFFICES[i] ) );
              
              // Each name becomes a ProgramFile with a null second argument, even .exe names;
              // BinaryFile is only chosen in fillProjectFiles.
              for ( int j = 0; j < tmp.length; j++ )
                srcFiles.addElement( new ProgramFile( tmp[j], null ) );
          }
          
          setProjectFiles( srcFiles );
      }
    }

    public void fillProjectFiles( String location, Vector fnames )	{
      // ditto for updateProject()
      if (fnames.size() > 0)
          super.fillProjectFilesWithSAVE(location,fnames);
      else    {
          int num = fgSUFFICES.length;
          Vector srcFiles = new Vector(); 
          File dir = new File( location );
          
          for (int i = 0; i < num; i++) {
              String[] tmp = dir.list( new SuffixFileFilter( fgSUFFICES[i] ) );		
              for ( int j = 0; j < tmp.length; j++ ) {
                  try {	
                      TProjectFile myProjFile;
                      // Paths are made by plain concatenation, so location needs a trailing
                      // separator; of the scanned suffixes, only .exe passes isBinaryFile.
                      if (this.isBinaryFile(tmp[j]))
                          myProjFile = new BinaryFile( new File( location + tmp[j] ) );
                      else
                          myProjFile = new ProgramFile( new File( location + tmp[j] ) );
                      srcFiles.addElement( myProjFile );
                  }
                  catch( ProjectException ex ) {
                      // A failing file is skipped with a console message, and the remaining files
                      // are still set as the project files.
                      System.out.println("Error on filling the project with file contents");
                  }
                  }
          }			
          setProjectFiles( srcFiles );        
      }
    }
    
    /**
     * .class, .ncb and .opt also count as binary even though they are not among the scanned
     * suffixes; the match is by case-sensitive suffix only.
     */
    protected boolean isBinaryFile(String name)
    {
        if (name.endsWith(".exe") || name.endsWith(".class") || name.endsWith(".ncb") || name.endsWith(".opt"))
            return true;
        else
            return false;
    }
}
