/*
 * Server-side RMI skeleton that routes ten remote course-server operations to a CourseServerAPI
 * object. dispatch first resolves the operation number, either from a method hash or from the
 * given number after checking the interface hash. It then reads the arguments from the call's
 * input stream, releases it, invokes the matching method and writes the result to the result
 * stream. Operation numbers are positions in the operations array, which is ordered by method
 * name.
 */
package com.dorrazo.cm.server;

public final class CourseServerAPI_Skel implements java.rmi.server.Skeleton {
    /**
     * Entry i describes the method dispatched by case i, so the array order, the hash chain in
     * dispatch and the switch cases must change together.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("java.lang.String getCourseMOTD(com.dorrazo.cm.common.Key)"),
	new java.rmi.server.Operation("java.lang.String getCourseNotes(com.dorrazo.cm.common.Key)"),
	new java.rmi.server.Operation("com.dorrazo.cm.common.ModuleProperties getCourseProperties(com.dorrazo.cm.common.Key)"),
	new java.rmi.server.Operation("java.lang.String getCourseSummary(com.dorrazo.cm.common.Key)"),
	new java.rmi.server.Operation("com.dorrazo.cm.common.ModuleProperties getExerciseProperties(com.dorrazo.cm.common.Key)"),
	new java.rmi.server.Operation("java.lang.String getExerciseQuestion(com.dorrazo.cm.common.Key)"),
	new java.rmi.server.Operation("java.lang.String getSystemMOTD()"),
	new java.rmi.server.Operation("java.lang.String getUnitNotes(com.dorrazo.cm.common.Key)"),
	new java.rmi.server.Operation("java.lang.String getUnitSummary(com.dorrazo.cm.common.Key)"),
	new java.rmi.server.Operation("com.dorrazo.cm.common.project.TProject setupExercise(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.User)")
    };
    
    /**
     * Compared only when the caller passes a non-negative operation number; a mismatch means
     * caller and skeleton disagree on the interface.
     */
    private static final long interfaceHash = -6914233876306649156L;
    
    public java.rmi.server.Operation[] getOperations() {
	// A copy is returned so callers cannot reorder or replace entries of the shared static array.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	// Each known method hash maps to one operation number; an unknown hash fails before any
	// argument is read.
	if (opnum < 0) {
	    if (hash == -6375624127094083627L) {
		opnum = 0;
	    } else if (hash == -8988731214802405789L) {
		opnum = 1;
	    } else if (hash == 6268228404319315674L) {
		opnum = 2;
	    } else if (hash == -6036996376806539241L) {
		opnum = 3;
	    } else if (hash == 1413204080483051596L) {
		opnum = 4;
	    } else if (hash == 5408115786002616250L) {
		opnum = 5;
	    } else if (hash == -7284741987019563093L) {
		opnum = 6;
	    } else if (hash == 5883769841787644537L) {
		opnum = 7;
	    } else if (hash == -4254949066601448775L) {
		opnum = 8;
	    } else if (hash == -4320111181219934135L) {
		opnum = 9;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    // With a caller-supplied number the hash must be the interface hash; the number's range is
	    // checked only by the switch default.
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	// The cast fails with ClassCastException if the exported object is not a CourseServerAPI.
	CourseServerAPI server = (CourseServerAPI) obj;
	switch (opnum) {
	case 0:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    // Operations 0 to 5, 7 and 8 each read a single Key argument; a stream failure or
		    // unknown class becomes an UnmarshalException.
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    // Released in finally so the input side is freed whether or not the argument was read.
		    theCall.releaseInputStream();
		}
		
		// Any exception thrown by the server method propagates from dispatch unchanged; only
		// marshalling errors are wrapped.
		java.lang.String $result = (java.lang.String) server.getCourseMOTD($param_Key_1);
		
		try {
		    // Passing true asks for a stream that reports a normal return rather than an
		    // exception.
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		// Without the break control would fall into case 1 and try to read another argument from
		// the already released stream.
		break;
	    }
	    
	case 1:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    theCall.releaseInputStream();
		}
		
		// Same pattern as operation 0, returning the course notes string for the key.
		java.lang.String $result = (java.lang.String) server.getCourseNotes($param_Key_1);
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 2:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    theCall.releaseInputStream();
		}
		
		// The ModuleProperties result must be serializable for writeObject to succeed; otherwise a
		// MarshalException is thrown.
		com.dorrazo.cm.common.ModuleProperties $result = (com.dorrazo.cm.common.ModuleProperties) server.getCourseProperties($param_Key_1);
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 3:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    theCall.releaseInputStream();
		}
		
		// Course summary for the key; a null result is written as null.
		java.lang.String $result = (java.lang.String) server.getCourseSummary($param_Key_1);
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 4:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    theCall.releaseInputStream();
		}
		
		// Exercise properties take the same Key type as course properties; which module the key
		// names is decided by the server method.
		com.dorrazo.cm.common.ModuleProperties $result = (com.dorrazo.cm.common.ModuleProperties) server.getExerciseProperties($param_Key_1);
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 5:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    theCall.releaseInputStream();
		}
		
		// Returns the exercise question text for the key.
		java.lang.String $result = (java.lang.String) server.getExerciseQuestion($param_Key_1);
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 6:
	    {
		// getSystemMOTD takes no arguments, but the input stream is still released before the
		// call.
		theCall.releaseInputStream();
		
		java.lang.String $result = (java.lang.String) server.getSystemMOTD();
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 7:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    theCall.releaseInputStream();
		}
		
		// Unit notes for the key, with the same read, call and write steps as the other single-Key
		// operations.
		java.lang.String $result = (java.lang.String) server.getUnitNotes($param_Key_1);
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 8:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    theCall.releaseInputStream();
		}
		
		// Unit summary for the key.
		java.lang.String $result = (java.lang.String) server.getUnitSummary($param_Key_1);
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 9:
	    {
		com.dorrazo.cm.common.Key $param_Key_1;
		com.dorrazo.cm.client.user.User $param_User_2;
		try {
		    java.io.ObjectInput theIn = theCall.getInputStream();
		    // Arguments are read in declaration order, Key first then User, matching the order the
		    // caller wrote them.
		    $param_Key_1 = (com.dorrazo.cm.common.Key) theIn.readObject();
		    $param_User_2 = (com.dorrazo.cm.client.user.User) theIn.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    theCall.releaseInputStream();
		}
		
		// Exceptions from setupExercise propagate from dispatch like those of the other
		// operations.
		com.dorrazo.cm.common.project.TProject $result = (com.dorrazo.cm.common.project.TProject) server.setupExercise($param_Key_1, $param_User_2);
		
		try {
		    java.io.ObjectOutput theOut = theCall.getResultStream(true);
		    theOut.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	default:
	    // Reached only for a number outside 0 to 9, which can happen only when the caller supplied
	    // the number directly, since every known hash maps within range.
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
