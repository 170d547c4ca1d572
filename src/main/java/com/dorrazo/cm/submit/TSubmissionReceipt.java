/*
 * Pairs a receipt string, set once at construction, with a marking result attached later through a
 * setter, and writes both as text to a FileWriter. Subclasses supply the public constructors
 * because this one is protected.
 */
package com.dorrazo.cm.submit;

import com.dorrazo.cm.marking.TMarkingResult;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;

//
//--------------------- Class TSubmissionReceipt ------------------
//
public abstract class TSubmissionReceipt implements Serializable {
    
    /**
     * TSubmissionReceipt holds the submission receipt and the
     * marking result.
     */
    
    String receipt;

    private TMarkingResult fMarkingResult;

    protected TSubmissionReceipt(String theReceipt) {
	receipt = theReceipt;
    }
	
    /**
	 * Get the receipt.
	 * 
	 * @return the receipt
	 */
    public  String getReceipt() {
	return receipt;
    }

    public void setMarkingResult(TMarkingResult theMarkingResult) {
	fMarkingResult = theMarkingResult;
    }

    public TMarkingResult getMarkingResult () {
	return fMarkingResult;
    }

    public void write(FileWriter fw) throws IOException {
	fw.write("sub receipt :"+receipt+"\n");
	// The marking result must be set before write is called, because the field starts out null.
	fMarkingResult.write(fw);
    }
}
