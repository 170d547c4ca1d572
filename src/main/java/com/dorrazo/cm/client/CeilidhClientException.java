package com.dorrazo.cm.client;

/**
* Exception thrown by the client stuff.
*/

public class CeilidhClientException extends Exception {
	
	/**
	 * This form has no message; getMessage() returns null for it.
	 */
	public CeilidhClientException() {	}
	
	public CeilidhClientException(String s) {
		super(s);
	}
		


}
