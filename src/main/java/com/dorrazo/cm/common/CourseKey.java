/*
 * Identifies a course by a single string, which toString returns and toStringArray wraps in a
 * one-element array.
 */
package com.dorrazo.cm.common;

import java.io.Serializable;

public class CourseKey implements Key, Serializable {

	private String	fCse;

	public CourseKey(String cse) {
		fCse= new String(cse);
	}
	
	public String toString() {
		return(fCse);
	}
	
	public String[] toStringArray() {
		String[] string= new String[1];
		
		string[0]= new String(fCse);
		return(string);
	}
}
