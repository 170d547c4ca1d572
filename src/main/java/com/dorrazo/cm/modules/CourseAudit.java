/*
 * Sets up the course server's audit logging through one shared multi-writer that the static log
 * methods write to. The constructor replaces that shared writer. If auditing is enabled, it
 * creates the course audit directory, opens the configured log file for appending and adds a file
 * writer at the configured level. In debug mode it also adds the screen writer. The static log
 * methods use whichever writer the latest constructor installed, so a CourseAudit must be
 * constructed before any of them is called.
 */
package com.dorrazo.cm.modules;

import com.dorrazo.cm.audit.AuditConfig;
import com.dorrazo.cm.audit.AuditProperty;
import com.dorrazo.cm.audit.FileLogSink;
import com.dorrazo.cm.audit.LogException;
import com.dorrazo.cm.audit.LogMultiWriter;
import com.dorrazo.cm.audit.LogWriter;
import com.dorrazo.cm.audit.ScreenLogSink;
import com.dorrazo.cm.audit.TAudit;
import com.dorrazo.cm.server.ServerConfig;
import com.dorrazo.cm.utils.Common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CourseAudit extends TAudit {
	private static LogWriter fSLogWriter = new LogWriter(new ScreenLogSink(System.out));
	/**
	 * Set only when auditing is enabled and the file opens, and setFileLogWriterLevel relies on it
	 * being set.
	 */
	private static LogWriter filelogwriter;
	private static LogMultiWriter fLogMultiWriter;	   // LogWriter and others...
  public static final String kCOURSEAUDITDIR = "courseArea";
  private FileWriter filewriter;
	private AuditProperty aprop = AuditConfig.getCourseServerAuditProperty();

	public CourseAudit() {
		// A new instance drops every writer added to the previous shared writer, including ones
		// added through addLogWriter.
		fLogMultiWriter = new LogMultiWriter();
		if (aprop.LogState) {
			try {
				String dirPath = AuditConfig.kAUDITINGDIR + File.separator + kCOURSEAUDITDIR;
        File dir = new File(dirPath);
				if (!dir.isDirectory()) {
					dir.mkdirs();
				}
				// The second argument opens the file in append mode, so entries from earlier
				// server runs are kept.
				filewriter = new FileWriter(dirPath + File.separator + aprop.fileName.trim(), true);
   			filelogwriter = new LogWriter(new FileLogSink(filewriter));
        filelogwriter.setLogLevel(aprop.AuditLevel);
				fLogMultiWriter.addWriter(filelogwriter);
			} catch (IOException io) {
				// If the file cannot be opened, logging goes on without the file writer, and only
				// to the screen in debug mode.
				System.out.println("EX:IOException while creating Course LogFileWriter");
			}
		}

		if (ServerConfig.isDEBUG()) fLogMultiWriter.addWriter(fSLogWriter);
	  log("--- Start Logging the Course Server "+Common.getCurrentTimeStamp()+" lvl" + aprop.AuditLevel + " --");
	}
	
	public void addLogWriter(LogWriter lw) {
		try {
				// The start banner is written to the new writer first; if that throws
				// LogException, the writer is never added.
				lw.log("--- Start Logging the Course Server "+Common.getCurrentTimeStamp()+" ----");
				fLogMultiWriter.addWriter(lw);
		} catch (LogException e) {
		}
	}

	public static void setScreenLogWriterLevel(int level) {
	   	fSLogWriter.setLogLevel(level);
	}
  public static void setFileLogWriterLevel(int level) {
  	filelogwriter.setLogLevel(level);
	}
	public LogWriter getLogWriter() {
		return fLogMultiWriter;
	}

	public static void log(String s) {
		fLogMultiWriter.log(s);
	}
	
	public static void log1(String s) {
		fLogMultiWriter.log1(s);
	}
	
	public static void log2(String s) {
		fLogMultiWriter.log2(s);
	}

	public static void log3(String s) {
		fLogMultiWriter.log3(s);
	}
	
}
