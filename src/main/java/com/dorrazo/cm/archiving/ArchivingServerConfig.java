package com.dorrazo.cm.archiving;

import com.dorrazo.cm.server.ServerConfig;

import java.io.File;

public class ArchivingServerConfig {
	/** the archive root under the server root */
	public static final String kARCHIVINGDIR = ServerConfig.getCeilidhRoot() + File.separator + "archive";
}
