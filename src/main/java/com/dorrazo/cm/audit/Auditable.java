package com.dorrazo.cm.audit;

/**
 * A part of the server whose log can be read and extended with more writers.
 */
public interface Auditable {
	public void addLogWriter(LogWriter lw);

	public LogWriter getLogWriter();
}
