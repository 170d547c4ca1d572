/*
 * Builds the launch command for a generic project: the command configured for the project's type,
 * followed by the skeleton file when there is one.
 */
package com.dorrazo.cm.client.develop;

import com.dorrazo.cm.common.project.Generic_Project;
import com.dorrazo.cm.common.project.TProjectManager;

/** 
 * Generic Development Environment,
 * the command depends on the project type
 */
public class GenericDevelopEnv extends TDevelopEnvironment
{
  public GenericDevelopEnv( TProjectManager theProjectManager )
  {
    super( theProjectManager );
  }

  public String getCommand()
  {
    String skeletonFile = fProjectManager.getSkeletonName();
    // Precondition: the manager's project must be a Generic_Project, otherwise this cast throws
    // ClassCastException.
    String type = (( Generic_Project )fProjectManager.getProject()).getProjectType();
    if ( skeletonFile == null )
      return DevelopEnvConfig.getGenericRunCommand( type );
    else
      return DevelopEnvConfig.getGenericRunCommand( type ) + " " + skeletonFile;
  }
}
