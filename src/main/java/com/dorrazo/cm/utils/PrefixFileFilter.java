/*
 * Filename filter that accepts readable regular files whose name starts with the prefix in
 * all-lowercase or all-uppercase form.
 */
package com.dorrazo.cm.utils;

import java.io.File;
import java.io.FilenameFilter;

public class PrefixFileFilter implements FilenameFilter {
    private String fPrefix;
    public PrefixFileFilter(String prefix) {

	fPrefix = prefix;
    }

    public boolean accept(File dir, String name) {

	boolean b = false;
	    
	// Mixed case is not matched: prefix "ab" accepts "abc" and "ABC" but not "Abc".
	if (name.startsWith(fPrefix.toLowerCase())
	    || name.startsWith(fPrefix.toUpperCase())) {

	    File testFile = new File(dir, name);
	    if (testFile.isFile() && testFile.canRead()) {
		b = true;
	    }
	}
	return b;
    }
}
