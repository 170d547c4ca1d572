package com.dorrazo.cm.client.develop;

import com.dorrazo.cm.client.run.RunProgram;
import com.dorrazo.cm.common.project.TProjectManager;

/** 
 * start a supported develop environment to open selected project
 *
 * this class is a thread, the thread exits, when the develop environment
 * ends the process
 */
public abstract class TDevelopEnvironment extends Thread implements TDevelopEnv
{
  private Process fProcess;
  private boolean fClosedByDevelopEnv = false;
  protected TProjectManager fProjectManager;

  protected TDevelopEnvironment( TProjectManager theProject )
  {
    fProjectManager = theProject;
    setDaemon( true );
  }

  /**
   * abstract method to prepare command to run
   * is defined in every subclass seperately
   */
  public abstract String getCommand();

  public void open()
  {
    if ( !isRunning() ) this.start();
    Thread.yield();
  }

  public boolean isRunning()
  {
    return ( this.isAlive() );
  }

  public void close()
  {
    if ( fProcess != null ) fProcess.destroy();
  }

  public void run()
  {
    try
    {
      fProcess = Runtime.getRuntime().exec( getCommand() );
      fProcess.waitFor();
      fClosedByDevelopEnv = true;
    }
    catch (java.lang.Exception ex)
    {
      System.out.println( ex.getMessage() );
    }
  }

  public boolean closedByDevelopEnv() { return fClosedByDevelopEnv; }

  public RunProgram createRunProgram( String _name )
  {
    return new RunProgram( _name );
  }
}
