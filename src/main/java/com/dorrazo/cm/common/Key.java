/*
 * Lets callers turn any key into one string or its parts.
 */
package com.dorrazo.cm.common;

import java.io.Serializable;

public interface Key extends Serializable {
	
	public String toString();
	public String[] toStringArray();
}
