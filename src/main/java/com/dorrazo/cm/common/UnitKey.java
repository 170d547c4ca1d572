/*
 * Identifies a unit within a course. toString joins both strings with no separator, so "C1" and
 * "U2" give "C1U2", and toStringArray returns them in that order.
 */
package com.dorrazo.cm.common;

import java.io.Serializable;

public class UnitKey implements Key, Serializable {
	
	private String fCse;
	private String fUnit;
	
	public UnitKey(String cse, String unit) {
		fCse= new String(cse);
		fUnit= new String(unit);
	}
	
	public String toString() {
		return(new String(fCse + fUnit));
	}
	
	public String[] toStringArray() {
		String[] string= new String[2];
		
		string[0]= new String(fCse);
		string[1]= new String(fUnit);
		return(string);
	}
}
