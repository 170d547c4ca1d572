/*
 * Client-side unit node holding exercise items, whose notes and summary are fetched on each call
 * from the remote course server using a UnitKey of course and unit name.
 */
package com.dorrazo.cm.modules.client;

import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.UnitKey;

import java.io.Serializable;
import java.rmi.RemoteException;

public class UnitBrowseItem extends TBrowseItem implements Serializable {
	private String fName;
	private String fCourse;
	private String fTitle;

	public UnitBrowseItem(String cse, String unit, String title) {
		super();
		fCourse = new String(cse);
		fName = new String(unit);
		fTitle = new String(title);
	}

	public void addExerciseItem(TBrowseItem theItem) {
		super.addBrowseItem(theItem);
	}

	public String name() {
		return fName;
	}

	public String toString(){
	  return new String(fName + " - " + fTitle);
  }

	public String title() {
		return fTitle;
	}

	public Key key() {
		// The key is rebuilt on every call from the stored course and unit names.
		return new UnitKey(fCourse, fName);
	}
	public String getNotes()  throws RemoteException{
	    return getCourseServerAPI().getUnitNotes(key());
	}

	public String getSummary() throws RemoteException{
	    return getCourseServerAPI().getUnitSummary(key());
	}
}
