/*
 * Server-side RMI skeleton for the single remote operation getCourseBrowseStructure: dispatch
 * reads a UserProfile argument from the call, invokes the method on the target CeilidhServerAPI
 * object and writes the returned TBrowseItem back. Calls are accepted either by method hash or by
 * operation number checked against the interface hash.
 */
package com.dorrazo.cm.server;

public final class CeilidhServerAPI_Skel implements java.rmi.server.Skeleton {
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("com.dorrazo.cm.modules.client.TBrowseItem getCourseBrowseStructure(com.dorrazo.cm.client.user.UserProfile)")
    };
    
    private static final long interfaceHash = -1164024611192697473L;
    
    public java.rmi.server.Operation[] getOperations() {
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller named the method by hash; only the one known hash maps to
	// operation 0, and anything else is rejected.
	if (opnum < 0) {
	    if (hash == 6695546237077263799L) {
		opnum = 0;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	CeilidhServerAPI server = (CeilidhServerAPI) obj;
	switch (opnum) {
	case 0:
	    {
		com.dorrazo.cm.client.user.UserProfile $param_UserProfile_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    $param_UserProfile_1 = (com.dorrazo.cm.client.user.UserProfile) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    // The input stream is released in finally, even when reading the argument fails.
		    theCall.releaseInputStream();
		}
		
		com.dorrazo.cm.modules.client.TBrowseItem $result = (com.dorrazo.cm.modules.client.TBrowseItem) server.getCourseBrowseStructure($param_UserProfile_1);
		
		try {
		    // Passing true marks a normal return; exceptions from the server call itself propagate
		    // out of dispatch.
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
