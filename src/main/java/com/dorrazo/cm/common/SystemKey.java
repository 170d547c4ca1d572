/*
 * A key with no parts: toString always gives "system" and toStringArray an empty array.
 */
package com.dorrazo.cm.common;

import java.io.Serializable;

public class SystemKey implements Key, Serializable {
	
	public String toString() {
		return(fgSystem);
	}
	
	public String[] toStringArray() {
		String[] string= new String[0];
		return(string);
	}
	
	private final static String fgSystem= "system";	
}
