package com.dorrazo.cm.audit;

/**
 * Writes a line through its sink when the line's level (log 0, log1 1, log2 2, log3 3) is within
 * the writer's level.
 */
public class LogWriter {
	private LogSink fSink;
	private int fLogLevel = 0;

	public LogWriter(LogSink sink) {
		fSink = sink;
	}

	public void setLogLevel(int level) {
		fLogLevel = level;
	}

	public void log(String s) throws LogException {
		log(s, 0);
	}

	public void log(String s, int level) throws LogException {
		if (level <= fLogLevel) fSink.write(s);
	}
}
