package com.dorrazo.cm.archiving;

/**
* Exception thrown by the student archiving
* Information Retrieval actions.
*/

public class ArchivingRetrievalException extends Exception {
	
	/**
	 * This form has no message; getMessage() returns null for it.
	 */
	public ArchivingRetrievalException() {	}
	
	public ArchivingRetrievalException(String s) {
		super(s);
	}
		


}
