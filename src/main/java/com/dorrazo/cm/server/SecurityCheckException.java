/*
 * Plain checked exception, created with or without a message, adding nothing else.
 */
package com.dorrazo.cm.server;

public class SecurityCheckException extends Exception {
   public SecurityCheckException() {
   }

   public SecurityCheckException(String message) {
      super(message);
   }
}
