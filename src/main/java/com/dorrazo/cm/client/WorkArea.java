package com.dorrazo.cm.client;

import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserArea;

import java.io.File;

/** 
 * create programmers workarea
 * the workarea dir-name is defined in the system
 * the user-area dir-name is user specific
 * workarea has the following subdirs:
 * a.) workarea/usr_id
 *       one for each user (see also class UserArea)
 */
public class WorkArea 
{
  private String fWorkAreaDir;
  private UserArea fUserArea;

  public WorkArea() throws CeilidhClientException
  {
    File workArea = new File( CeilidhClientConfig.WorkAreaDir() );
    if ( !workArea.isDirectory() || !workArea.canRead() ) {
      throw new WorkAreaException( "\n\n************************\n" +
        "invalid work area!\n" +
        "Does " + workArea.getPath() + " exist?\n" );
    }
    else fWorkAreaDir = new String( CeilidhClientConfig.WorkAreaDir() );
  }

  public String getPath()
  {
    return fWorkAreaDir;
  }

  /**
   * controll if user-area dir exists, if not create one
   */
  public void createUserArea( User theUser ) throws CeilidhClientException
  {
    fUserArea = new UserArea( getPath(), theUser );

    if ( !fUserArea.exists() ) fUserArea.create();
    // if it exists, do nothing
  }

  public UserArea getUserArea() { return fUserArea; }
}
