/*
 * Checked exception for login failures, carrying an optional message string.
 */
package com.dorrazo.cm.login;

public class LoginException extends Exception {
	public LoginException() {
		super();
	}
	
	public LoginException (String s) {
		super(s);
	}
}
