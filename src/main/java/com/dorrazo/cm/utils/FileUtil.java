/*
 * Reads a whole file either as bytes or as a string.
 */
package com.dorrazo.cm.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {
    public static byte[] readFileAsBytes(String filename) 
	throws IOException {

	File    src = new File(filename);
	FileInputStream fin = new FileInputStream(src);
	int size = (int)src.length(),
	    bytes_read = 0;
	// The array has one spare byte after the file content, and that byte is left zero.
	byte[] data = new byte[size+1];

	while (bytes_read < size) {
            bytes_read += fin.read(data, bytes_read, 
				   size - bytes_read);
	}

	fin.close();
	return(data);
    }


    public static String readFile(String filename) 
	throws IOException {

	// Each byte becomes one char with a zero high byte, so the string ends in a zero char.
	return new String(readFileAsBytes(filename), 0);
    }
}
