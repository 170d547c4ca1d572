package com.dorrazo.cm.marking;

import com.dorrazo.cm.audit.LogMultiWriter;
import com.dorrazo.cm.audit.TAudit;

/**
 * Marking audit log, in the manner of CourseAudit.
 */
public class MarkingAudit extends TAudit {
	private static LogMultiWriter fLogMultiWriter = openLog("markingArea", "marking.log");

	public static void log1(String s) {
		fLogMultiWriter.log1(s);
	}

	public static void log3(String s) {
		fLogMultiWriter.log3(s);
	}
}
