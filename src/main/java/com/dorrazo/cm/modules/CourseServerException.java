package com.dorrazo.cm.modules;

/**
 * Thrown when a key matches no module. Callers mostly return its message as text.
 */
public class CourseServerException extends Exception {

	/**
	 * Constructor for CourseServerException.
	 */
	public CourseServerException() {
		super();
	}

	/**
	 * Constructor for CourseServerException.
	 */
	public CourseServerException(String s) {
		super(s);
	}


}
