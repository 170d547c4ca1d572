/*
 * Lifecycle contract for an external development environment: open it, poll or close it, and build
 * a runner for its output.
 */
package com.dorrazo.cm.client.develop;

import com.dorrazo.cm.client.run.RunProgram;

/**
 * interface for all develop environments
 */
public interface TDevelopEnv
{
  public abstract void open();

  public abstract boolean isRunning();

  public abstract void close();

  public abstract boolean closedByDevelopEnv();

  public abstract RunProgram createRunProgram( String _name );
}
