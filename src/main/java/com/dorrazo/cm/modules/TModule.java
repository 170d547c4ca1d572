package com.dorrazo.cm.modules;

import com.dorrazo.cm.common.Key;

/**
 * Minimal contract for a module: its name and lookup key.
 */
public interface TModule {
	public String name();
	public Key key();
}
