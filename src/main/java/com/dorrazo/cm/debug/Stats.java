package com.dorrazo.cm.debug;

/**
 * Server counters: set-ups tried, succeeded and failed, and submissions archived.
 */
public final class Stats {
	public static int fgSet, fgSet_s, fgSet_f, fgArchived_s;

	public static synchronized void IncSet() { fgSet++; }

	public static synchronized void IncSet_s() { fgSet_s++; }

	public static synchronized void IncSet_f() { fgSet_f++; }

	public static synchronized void IncArchived_s() { fgArchived_s++; }
}
