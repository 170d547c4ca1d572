/*
 * Launches Visual Studio, appending the project file name to the configured command when the
 * manager supplies one.
 */
package com.dorrazo.cm.client.develop;

import com.dorrazo.cm.common.project.TProjectManager;
import com.dorrazo.cm.common.project.VCPPProjectManager;

/** 
 * start a Visual Studio Environment to open selected
 * project
 */
public class VCPPDevelopEnv extends TDevelopEnvironment
{
  public VCPPDevelopEnv( TProjectManager theProject )
  {
    super( theProject );
  }

  public String getCommand()
  {
    // Precondition: the manager must be a VCPPProjectManager, or this cast throws
    // ClassCastException.
    String projectFile = ( ( VCPPProjectManager )fProjectManager ).getProjectName();
    if ( projectFile == null ) return DevelopEnvConfig.getMsDevRunCommand();
    else return DevelopEnvConfig.getMsDevRunCommand() + " " + projectFile;
  }
}
