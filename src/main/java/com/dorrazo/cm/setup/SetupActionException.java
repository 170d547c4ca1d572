/*
 * Checked exception for a failed setup action, created either with no message or with one passed
 * to Exception.
 */
package com.dorrazo.cm.setup;

//
//--------------------- Class SetupActionException ------------------
public class SetupActionException extends Exception {
    
    public SetupActionException() {
        
        super();
    }
    
    
    public SetupActionException(String message) {
        
        super(message);
    }
}
