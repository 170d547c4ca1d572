/*
 * Exception that UserArea.create raises, with a message, when the user's area directory cannot be
 * made.
 */
package com.dorrazo.cm.client.user;

import com.dorrazo.cm.client.CeilidhClientException;

public class UserAreaException extends CeilidhClientException{

	public UserAreaException() {}
	
	public UserAreaException(String s) {
		super(s);	
	}


}
