package com.dorrazo.cm.client.develop;

import com.dorrazo.cm.main.CeilidhConfig;

/**
 * method to get the command string to invoke the develop environment
 */
public class DevelopEnvConfig
{
  /**
   * MS Developer Studio
   */
  public static String getMsDevRunCommand()
  {
    return CeilidhConfig.getMsdevCommand();
  }

  /**
   * PFE editor
   */
  public static String getPFERunCommand()
  {
    return CeilidhConfig.getPFECommand();
  }

  /**
   * Visual Cafe Studio
   */
  public static String getVCAFERunCommand()
  {
    return CeilidhConfig.getVCAFECommand();
  }

  public static String getGenericRunCommand( String genericPRJtype ) 
  {
    return CeilidhConfig.getGenericRunCommand( genericPRJtype );
  }
}
