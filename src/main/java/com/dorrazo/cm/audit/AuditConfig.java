/*
 * Gives the path of the audit folder under the server root and the course server's audit settings:
 * logging on, to course.log, up to level 1.
 */
package com.dorrazo.cm.audit;

import com.dorrazo.cm.server.ServerConfig;

import java.io.File;

public class AuditConfig {
	/** the audit folder under the server root */
	public static final String kAUDITINGDIR = ServerConfig.getCeilidhRoot() + File.separator + "audit";

	public static AuditProperty getCourseServerAuditProperty() {
		return new AuditProperty(true, "course.log", 1);
	}
}
