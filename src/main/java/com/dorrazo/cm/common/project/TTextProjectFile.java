/*
 * Text project file that keeps its whole contents as one string, either loaded from disk or
 * supplied, and writes that string back under a target directory. Only the disk constructor
 * records an absolute path; the name-and-contents constructor leaves it null.
 */
package com.dorrazo.cm.common.project;

import com.dorrazo.cm.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
	project file that contains text.
	
*/
public abstract class TTextProjectFile extends TCeilidhProjectFile implements Serializable {

	private String fFileContents;
	private String fAbsPath;

	public TTextProjectFile( File theFile) throws ProjectException{
		super(theFile.getName());
		try {
			fFileContents = FileUtil.readFile(theFile.getAbsolutePath());
			fAbsPath = theFile.getAbsolutePath();
		} catch (IOException ex) {
			throw new ProjectException("Couldn't read exercise file: " +
									theFile.getAbsolutePath());
		}

	}
					
	public TTextProjectFile( String fileName, String fileContents) {
		super(fileName);
		// Null contents become the literal text "empty", so later reads never see null.
		fFileContents = new String(fileContents==null?"empty":fileContents);
	}

	public String getContents() {return fFileContents;}
	
	public String getAbsPath() { return fAbsPath; }
	
	public void setContents( String newFileContents) {
		fFileContents = new String(newFileContents);
	}
	
	public void prependToFile( String theString) {
		fFileContents = theString + fFileContents;
	}
	
	/**
		write the contents of the file to the given location.
	*/
	public void writeFile(String location) throws ProjectException {
		 
		try {
		 File target = new File(location+getName());
		 // An empty location resolves against the current directory, and the added trailing
		 // separator stops a sibling directory such as /tmp/ab from passing the prefix check for
		 // /tmp/a.
		 String basePath = new File(location.length() == 0 ? "." : location).getCanonicalPath();
		 if (!basePath.endsWith(File.separator))
		 	basePath = basePath + File.separator;
		 // Rejects any name that, once canonicalized, lands outside the location, such as one
		 // starting with ../.
		 if (!target.getCanonicalPath().startsWith(basePath))
		 	throw new ProjectException("error trying to write file: " + getName());
		 FileOutputStream f = new FileOutputStream(target);
		 try {
		 // The contents read from a file end with a spare '\0', which is not written.
		 int len = fFileContents.length()-1;
		 byte[] b = new byte[len];
		 fFileContents.getBytes(0,len,b,0);
		 f.write(b);
		 } finally {
		 f.close();
		 }
		} catch (IOException ex) {
			throw new ProjectException("error trying to write file: " + getName());
		}
	}
}
