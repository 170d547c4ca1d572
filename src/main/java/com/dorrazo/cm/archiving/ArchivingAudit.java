/*
 * Static logging front for archiving. Every call goes through one shared multi-writer opened on
 * archivingArea/archiving.log.
 */
package com.dorrazo.cm.archiving;

import com.dorrazo.cm.audit.LogMultiWriter;
import com.dorrazo.cm.audit.TAudit;

/**
 * Archiving audit log, in the manner of CourseAudit.
 */
public class ArchivingAudit extends TAudit {
	/**
	 * Opened once, when the class first loads. log writes at level 0 and log1 at level 1.
	 */
	private static LogMultiWriter fLogMultiWriter = openLog("archivingArea", "archiving.log");

	public static void log(String s) {
		fLogMultiWriter.log(s);
	}

	public static void log1(String s) {
		fLogMultiWriter.log1(s);
	}
}
