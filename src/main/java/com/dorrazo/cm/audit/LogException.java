package com.dorrazo.cm.audit;

/**
* Exception thrown by the log stuff.
*/

public class LogException extends Exception {

    /**
     * This form has no message; getMessage() returns null for it.
     */
    public LogException() {
    }

    public LogException(String s) {
        super(s);
    }

}
