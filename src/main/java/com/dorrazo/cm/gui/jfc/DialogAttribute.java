/*
 * Holds two flags for passing back a dialog's outcome: a return value and whether the caller can
 * resume. Both start false.
 */
package com.dorrazo.cm.gui.jfc;

public class DialogAttribute {
	boolean retVal;
	boolean callerCanResume; 
	
	public void DialogAttribute() {
		this.setRetVal(false);
		this.setCanResume(false);
	}
	
	public void setRetVal(boolean myRetVal) {
		this.retVal = myRetVal;
	}
	public boolean getRetVal() {
		return this.retVal;
	}
	
	public void setCanResume(boolean myCallerCanResume) {
		this.callerCanResume = myCallerCanResume;
	}
	public boolean getCanResume() {
		return this.callerCanResume;
	}
}
