package com.dorrazo.cm.audit;

/**
 * Where a LogWriter puts its lines.
 */
public interface LogSink {
	public void write(String line) throws LogException;
}
