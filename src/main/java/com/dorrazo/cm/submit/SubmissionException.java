package com.dorrazo.cm.submit;

//
// Class SubmissionException holds the exception raised by a submission
//_________________________________________________________

public class SubmissionException extends Exception {
    
    /**
     * Checked exception, so callers must catch or declare it.
     */
    public SubmissionException() {
        super();
    }
    
    public SubmissionException(String theMessage) {
        super(theMessage);
    }
}
