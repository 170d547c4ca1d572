/*
 * Launches the PFE editor on a C++ project's skeleton file and builds runners for the compiled
 * program with its .exe suffix removed.
 */
package com.dorrazo.cm.client.develop;

import com.dorrazo.cm.client.run.RunProgram;
import com.dorrazo.cm.common.project.TProjectManager;

/** 
 * start the PFE editor to open selected project
 */
public class PFECPPDevelopEnv extends TDevelopEnvironment
{
  public PFECPPDevelopEnv( TProjectManager theProject )
  {
    super( theProject );
  }

  public String getCommand()
  {
    String skeletonFile = fProjectManager.getSkeletonName();

    if ( skeletonFile == null )
      return DevelopEnvConfig.getPFERunCommand();

    else
      return DevelopEnvConfig.getPFERunCommand() + " " + skeletonFile;
  }

  public RunProgram createRunProgram( String _name )
  {
    // The name must contain ".exe", else substring gets -1 and throws; for example "dir/a.exe"
    // becomes "dir/a".
    int extensionIndex = _name.lastIndexOf( ".exe" );
    String name = _name.substring( 0, extensionIndex );
    return new RunProgram( name );
  }
}
