package com.dorrazo.cm.audit;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends each line to the file and flushes it, so the log survives a crash.
 */
public class FileLogSink implements LogSink {
	private FileWriter fWriter;

	public FileLogSink(FileWriter fw) {
		fWriter = fw;
	}

	public void write(String line) throws LogException {
		try {
			fWriter.write(line + "\n");
			fWriter.flush();
		} catch (IOException e) {
			throw new LogException(e.getMessage());
		}
	}
}
