/*
 * Root of the client browse tree: it collects course items, reports a fixed name and a title from
 * Common, and fetches the system message of the day from the remote course server already assigned
 * in TBrowseItem.
 */
package com.dorrazo.cm.modules.client;

import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.SystemKey;
import com.dorrazo.cm.utils.Common;

import java.io.Serializable;
import java.rmi.RemoteException;

public class SystemBrowseItem extends TBrowseItem implements Serializable {
	public void addCourseItem(TBrowseItem theItem) {
		super.addBrowseItem(theItem);
	}
	
	//The title for the system browse item...
	public String title() {
		return Common.getNameAndVersion();
	}

	public String name() {
		return "All courses within JavaCeilidh";
	}
	
	public String getMOTD() throws RemoteException{
		return getCourseServerAPI().getSystemMOTD();
	}

	public Key key() {
		return new SystemKey();
	}

}
