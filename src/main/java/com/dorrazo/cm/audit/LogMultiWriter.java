package com.dorrazo.cm.audit;

import java.util.Vector;

/**
 * Passes each line to every writer it holds; each writer applies its own level. A writer that
 * fails does not stop the others.
 */
public class LogMultiWriter extends LogWriter {
	private Vector fWriters = new Vector();

	public LogMultiWriter() {
		super(null);
	}

	public void addWriter(LogWriter lw) {
		fWriters.addElement(lw);
	}

	public void log(String s, int level) {
		for (int i = 0; i < fWriters.size(); i++) {
			try {
				((LogWriter) fWriters.elementAt(i)).log(s, level);
			} catch (LogException e) {
			}
		}
	}

	public void log(String s) {
		log(s, 0);
	}

	public void log1(String s) {
		log(s, 1);
	}

	public void log2(String s) {
		log(s, 2);
	}

	public void log3(String s) {
		log(s, 3);
	}
}
