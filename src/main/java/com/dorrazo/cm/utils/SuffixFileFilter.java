/*
 * Filename filter that accepts readable regular files whose name ends with the suffix in
 * all-lowercase or all-uppercase form.
 */
package com.dorrazo.cm.utils;

import java.io.File;
import java.io.FilenameFilter;

public class SuffixFileFilter implements FilenameFilter {
    private String fSuffix;
    public SuffixFileFilter(String suffix) {

	fSuffix = suffix;
    }

    public boolean accept(File dir, String name) {

	boolean b = false;
	    
	// Mixed case is not matched: suffix ".java" accepts "A.java" and "A.JAVA" but not "A.Java".
	if (name.endsWith(fSuffix.toLowerCase())
	    || name.endsWith(fSuffix.toUpperCase())) {

	    File testFile = new File(dir, name);
	    if (testFile.isFile() && testFile.canRead()) {
		b = true;
	    }
	}
	return b;
    }
}
