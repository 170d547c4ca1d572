package com.dorrazo.cm.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileLineReader {
    
    /**
     * Reads a file line by line.
     */
    
    private FileInputStream fReader;
    private static final int kMAXLINELEN = 1024;
    private int fLineLen;
    
    public FileLineReader(String fileName) 
	throws FileNotFoundException {
	
	File f = new File(fileName);
	fReader = new FileInputStream(f);
	
	fLineLen = kMAXLINELEN;
    }
    
    public FileLineReader(File theFile) 
	throws FileNotFoundException {
	
	fReader = new FileInputStream(theFile);
	
	fLineLen = kMAXLINELEN;
    }
    
    /**
     * Affects only lines read after this call. The default is kMAXLINELEN, 1024.
     */
    public void setMaxLineLen(int maxLineLen) {
	
	fLineLen = maxLineLen; 
    }
    
    // The returned line includes a trailing '\0'; null is returned at end of file.
    public String getNextLine()
	throws IOException {
	
	// Room for fLineLen characters plus the terminating '\0'.
	char[] array = new char[fLineLen+1];
	int pos = 0;
	int i;
	
	while (((i = fReader.read()) != -1)
	       && (((char) i) != '\n')) {
	    // Characters past the maximum line length are dropped
	    if (pos < fLineLen) array[pos++] = (char)i;
	}
	array[pos] = 0;
	
	// End of file closes the stream, and text after the last '\n' is not returned.
	if (i == -1) {
	    fReader.close();
	    return null;
	}
	// pos+1 keeps the '\0'. The '\n' itself is never included.
	return new String(array,0,pos+1);
    }
}
