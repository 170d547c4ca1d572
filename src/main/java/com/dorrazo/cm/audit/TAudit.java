package com.dorrazo.cm.audit;

import com.dorrazo.cm.server.ServerConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Base of the audit logs.
 */
public abstract class TAudit {
	/**
	 * A multi-writer to <auditing dir>/<area>/<file> at level 3, and to the screen when DEBUG is set.
	 * Without a configured server (as on the client) it writes nowhere.
	 */
	protected static LogMultiWriter openLog(String area, String file) {
		LogMultiWriter lmw = new LogMultiWriter();
		if (ServerConfig.getCeilidhRoot() == null) return lmw;
		try {
			File dir = new File(AuditConfig.kAUDITINGDIR, area);
			dir.mkdirs();
			LogWriter lw = new LogWriter(new FileLogSink(new FileWriter(new File(dir, file), true)));
			lw.setLogLevel(3);
			lmw.addWriter(lw);
		} catch (IOException e) {
			System.out.println("EX:IOException while creating " + file);
		}
		if (ServerConfig.isDEBUG()) lmw.addWriter(new LogWriter(new ScreenLogSink(System.out)));
		return lmw;
	}
}
