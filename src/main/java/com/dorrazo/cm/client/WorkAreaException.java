/*
 * Client exception for work area failures, with or without a message.
 */
package com.dorrazo.cm.client;

public class WorkAreaException extends CeilidhClientException
{
  public WorkAreaException() {
    super();
  }

  public WorkAreaException( String message ) {
    super( message );
  }
}
