/*
 * Log sink that prints each line, with a line break, to the given stream.
 */
package com.dorrazo.cm.audit;

import java.io.PrintStream;

public class ScreenLogSink implements LogSink {
	private PrintStream fOut;

	public ScreenLogSink(PrintStream out) {
		fOut = out;
	}

	public void write(String line) {
		fOut.println(line);
	}
}
