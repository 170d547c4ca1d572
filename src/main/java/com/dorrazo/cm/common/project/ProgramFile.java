/*
 * Text project file built either by reading a file from disk or from a name with given contents.
 */
package com.dorrazo.cm.common.project;

import java.io.File;
import java.io.Serializable;

/**
	ProgramFile represents program source code or headers.
	
*/
public class ProgramFile extends TTextProjectFile implements Serializable {
	
	public ProgramFile(File theFile) throws ProjectException{
		super(theFile);
	}
	
	public ProgramFile(String theName, String theContents) {
		super(theName, theContents);
	}
	
}
