package com.dorrazo.cm.login;

import java.io.Serializable;

/**
* CeilidhConnection describes details of the servers
* that will be contacted to perform training activities.
* It contains:
* <ul>
* <li>Ceilidh Server Address of the Ceilidh Server name/address
* that will act as the naming/broker/directory server.
* Without this server a client cannot perform any operations.
* <li>Submission Server Address of the Ceilidh Server name/address
* to which a client shall forward requests to submit assignments
* to trainers.
* <li>Course Server Address of the Ceilidh Server name/address
* to which a client shall forward requests to get details of course
* materials from trainers.
* <li>Session Key that shall uniquely identify a session between a 
* client and the servers.
* </ul>
*/

public class CeilidhConnection implements Serializable, Cloneable {
	/**
	 * Only the three server addresses survive clone(); the session key and course participation
	 * belong to a single session.
	 */
	private  String fCeilidhServerAddr;	
	private String fSubmissionServerAddr;
	private String fCourseServerAddr; 
	private String fSessionKey;
	private String courseParticipation;
	
	/**
	 * Public default constructor.
	 */
	public CeilidhConnection() {
	}
	
	/**
	 * Set up the ceilidh server address to be used by the client.
	 * @param String Server address.
	 */
	public void setCeilidhServerAddress(String csa) {
		fCeilidhServerAddr = csa;
	}
	
	/**
	 * Get the server address of the ceilidh server to be used by
	 * the client.
	 * @return String The server identified by its address.
	 */
	public String getCeilidhServerAddress() {
		return fCeilidhServerAddr;
	}
	
	/**
	 * Set up the submission server address to be used by the client.
	 * @param String Server address.
	 */
	public void setSubmissionServerAddress(String ssa) {
		fSubmissionServerAddr = ssa;
	}
	
	/**
	 * Get the server address of the submission server to be used by
	 * the client.
	 * @return String The server identified by its address.
	 */
	public String getSubmissionServerAddress() {
		return fSubmissionServerAddr;
	}
	
	/**
	 * Set up the course server address to be used by the client.
	 * @param String Server address.
	 */
	public void setCourseServerAddress(String csa) {
		fCourseServerAddr = csa;
	}
	
	/**
	 * Get the server address of the course server to be used by
	 * the client.
	 * @return String The server identified by its address.
	 */
	public String getCourseServerAddress() {
		return fCourseServerAddr;
	}
	
	/**
	 * Set up the unique SessionID for this CeilidhConnection.
	 * @param String SessionID.
	 */
	public void setSessionKey(String sk) {
		fSessionKey = sk;
	}
	
	/**
	 * Get the unique session id for this class and its connection.
	 * @return String The SessionID.
	 */
	public String getSessionKey() {
		return fSessionKey;
	}
	
	/** 
	 * Clone CeilidhConnection. Only the server addresses are copied.
	 */
	public Object clone() {
		// Builds a fresh instance instead of calling super.clone(), so the copy has a null session
		// key and a null course participation, and a subclass would get back a plain
		// CeilidhConnection.
		CeilidhConnection cc = new CeilidhConnection();
		cc.setCeilidhServerAddress(fCeilidhServerAddr);
		cc.setSubmissionServerAddress(fSubmissionServerAddr);
		cc.setCourseServerAddress(fCourseServerAddr);		
		return cc;
	}

	/**
	 * Not copied by clone(), unlike the server addresses.
	 */
	public void setCourseParticipation(String courseParticipation) {
		this.courseParticipation = courseParticipation;
	}

	public String getCourseParticipation() {
		return courseParticipation;
	}

}
