/*
 * Identifies an exercise by course, unit and exercise strings. toString joins them with no
 * separator, so "C1", "U2" and "E3" give "C1U2E3", while toStringArray keeps them apart in that
 * order.
 */
package com.dorrazo.cm.common;

import java.io.Serializable;

public class ExerciseKey implements Key, Serializable {

	private String fCourse;
	private String fUnit;
	private String fExercise;
	
	public ExerciseKey(String course, String unit, String exercise) {
		fCourse= new String(course);
		fUnit= new String(unit);
		fExercise= new String(exercise);
	}
	
	public String toString() {
		return(new String(fCourse + fUnit + fExercise));
	}
	
	public String[] toStringArray() {
		String[] string= new String[3];
		
		string[0]= new String(fCourse);
		string[1]= new String(fUnit);
		string[2]= new String(fExercise);
		return(string);
	}
}
