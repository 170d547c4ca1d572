/*
 * Keeps a named file's raw bytes in memory, loaded from disk or supplied directly, and writes them
 * back under that name into a given directory.
 */
package com.dorrazo.cm.common.project;

import com.dorrazo.cm.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class BinaryFile extends TCeilidhProjectFile implements Serializable {

	private byte[] fFileContents;

	/**
	 * Only the file name, without its directory, becomes the project file's name. A read failure
	 * is rethrown as ProjectException carrying the absolute path.
	 */
	public BinaryFile( File theFile ) throws ProjectException {
		
		super( theFile.getName() );
		
		try{
			fFileContents = FileUtil.readFileAsBytes( theFile.getAbsolutePath() );
		} catch (java.io.IOException ex) {
			throw new ProjectException("Couldn't read exercise file: " +theFile.getAbsolutePath());
		}
	}
	
	public BinaryFile(String fileName, byte[] fileContents) {
		super(fileName);
		
		// Stores the caller's array itself, so later changes the caller makes to that array show
		// up in this object.
		fFileContents= fileContents;
	}

	public byte[] getContents() {
		return(fFileContents);
	}
	
	public void setContents(byte[] newFileContents) {
		fFileContents= newFileContents;
	}
	
	public void writeFile(String location) throws ProjectException{
		try {
			// location is joined to the name with no separator added, so it must end with one. The
			// finally block closes the stream even if the write fails.
			FileOutputStream out = new FileOutputStream(location+getName());
			try {
			
			// The contents read from a file end with a spare zero byte, which is not written.
			int size = fFileContents.length-1;
			byte[] bytes = new byte[size];
			
			java.lang.System.arraycopy(fFileContents, 0, bytes, 0, size);
			out.write(bytes);
			} finally {
			out.close();
			}
		} catch (IOException ex) {
			throw new ProjectException("error trying to write file: "+getName());
		}
	}
	
}
