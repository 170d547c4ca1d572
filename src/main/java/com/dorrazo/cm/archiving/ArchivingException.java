package com.dorrazo.cm.archiving;

/**
 * Exception thrown while archiving a submission.
 */
public class ArchivingException extends Exception {
	public ArchivingException(String s) {
		super(s);
	}
}
