/*
 * Signals a rejected login, as a more specific kind of LoginException.
 */
package com.dorrazo.cm.login;

public class InvalidLoginException extends LoginException {
	public InvalidLoginException() {
		super();
	}
	
	public InvalidLoginException (String s) {
		super(s);
	}
}
