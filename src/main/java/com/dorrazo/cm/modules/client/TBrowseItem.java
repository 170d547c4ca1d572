package com.dorrazo.cm.modules.client;

import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.server.remoteCourseServer;
import com.dorrazo.cm.server.remoteSubmissionServer;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class TBrowseItem implements Serializable, Cloneable {
	private Vector fBrowseItems;

	private static remoteCourseServer fgCourseServerAPI;

	protected TBrowseItem() {
		fBrowseItems = new Vector();
	}

	protected remoteCourseServer getCourseServerAPI() {
		return fgCourseServerAPI;
	}

	public static void assignRemoteCourseServer(remoteCourseServer theRemoteAPI) {
		fgCourseServerAPI = theRemoteAPI;
	}
	
	private static remoteSubmissionServer fgSubmissionServerAPI;
	
	protected remoteSubmissionServer getSubmissionServerAPI() {
		return fgSubmissionServerAPI;
	}
	
	public static void assignRemoteSubmissionServer( remoteSubmissionServer theRSSAPI ) {
		fgSubmissionServerAPI = theRSSAPI;
	}	
	
	public abstract String name();	 
	public abstract String title();
	public abstract Key key();

	public Vector getBrowseItems() {
		return fBrowseItems;
	}

	protected void addBrowseItem(TBrowseItem theItem) {
		fBrowseItems.addElement(theItem);
	}

	public String[] browseItemNames() {
		String[] theNames = new String[fBrowseItems.size()];
		for (int i = 0; i < fBrowseItems.size(); i++) {
			TBrowseItem theItem = (TBrowseItem) fBrowseItems.elementAt(i);
			theNames[i] = new String(theItem.name());
		}
		return theNames;
	}

	public int size() {
		return fBrowseItems.size();
	}

	public TBrowseItem getBrowseItem(String itemName) {
		for (int i = 0; i < fBrowseItems.size(); i++) {
			TBrowseItem theItem = (TBrowseItem) fBrowseItems.elementAt(i);
			if (theItem.name().equals(itemName)) {
				return theItem;
			}
		}
		return null; // Fail !!
	}
	
	/**
	 * Returns the TBrowseItem which contains only those courses specified by the parameter.
	 * Courses should be separated by commas.
	 * Only works for the first set of TBrowseItems
	 */
	public TBrowseItem filter( String coursesList ){
		
		//A Vector of TBrowseItems which must be directly inserted into the filteredTBI.
		//fBrowseItems will be set to reflect these items.
		Vector filteredVector = new Vector();
		String name = "";
		TBrowseItem tempTBI;
		
		//If there are multiple courses...
		if ( coursesList.indexOf(",") > 0 ) {
			StringTokenizer stz = new StringTokenizer(coursesList, ",");	 
	
			//Loops through all of the tokens and creates a Vector object containg the appropriate TBrowseItem
			while ( stz.hasMoreElements() ) {
				name = (String)stz.nextElement();
				tempTBI = this.getBrowseItem(name);
				if ( tempTBI != null ) {
					filteredVector.add(tempTBI);
				}	
			}
		}	
		//Otherwise only one course....
		else {
			name = coursesList;
			tempTBI = this.getBrowseItem(name);
			if ( tempTBI != null ) {
				filteredVector.add(tempTBI);
			}
		}

		TBrowseItem tb = null;
		// Clone...
		try {
			tb = (TBrowseItem) clone();
		}
		catch ( Exception ex ) {
			ex.printStackTrace();
		}

		//Set the appropriate Vector...
		tb.fBrowseItems = filteredVector;

		return tb;
	}
}
