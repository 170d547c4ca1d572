/*
 * Launches Visual Cafe, appending the project file name to the configured command when the manager
 * supplies one.
 */
package com.dorrazo.cm.client.develop;

import com.dorrazo.cm.common.project.TProjectManager;
import com.dorrazo.cm.common.project.VCAFEProjectManager;

/** 
 * start a Visual Cafe Environment to open selected
 * project
 */
public class VCAFEDevelopEnv extends TDevelopEnvironment
{
  public VCAFEDevelopEnv( TProjectManager theProject )
  {
    super( theProject );
  }

  public String getCommand()
  {
    // Precondition: the manager must be a VCAFEProjectManager, or this cast throws
    // ClassCastException.
    String projectFile = ( ( VCAFEProjectManager )fProjectManager ).getProjectName();
    if ( projectFile == null ) return DevelopEnvConfig.getVCAFERunCommand();
    else return DevelopEnvConfig.getVCAFERunCommand() + " " + projectFile;
  }
}
