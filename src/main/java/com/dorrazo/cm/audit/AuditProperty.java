package com.dorrazo.cm.audit;

/**
 * Whether a server part logs to a file, to which file, and up to which level.
 */
public class AuditProperty {
	public boolean LogState;
	public String fileName;
	public int AuditLevel;

	public AuditProperty(boolean logState, String file, int level) {
		LogState = logState;
		fileName = file;
		AuditLevel = level;
	}
}
