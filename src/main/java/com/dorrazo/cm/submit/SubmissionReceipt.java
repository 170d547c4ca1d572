package com.dorrazo.cm.submit;

import java.io.Serializable;

public class SubmissionReceipt extends TSubmissionReceipt 
    implements Serializable {
    
    /**
     * SubmissionReceipt holds the receipt(String) that the 
     * submitter generates and 
     * gives to the student on successful submission,
     * and the marking result
     */
    
    public SubmissionReceipt(String receipt) {
        // The marking result is attached afterwards through setMarkingResult on the base class.
        super(receipt);
    }
}
