/*
 * Checked exception for initialisation failures, carrying an optional message text.
 */
package com.dorrazo.cm.main;

public class InitialisationException extends Exception {
	public InitialisationException() {
		super();
	}
	
	public InitialisationException (String s) {
		super(s);
	}
}
