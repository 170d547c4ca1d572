/*
 * Client-side proxy for remoteSubmissionServer that sends each of its five calls through the
 * inherited RemoteRef and hands back the remote result. A static initializer picks one of two call
 * paths once, when the class loads. If RemoteRef offers the reflective invoke, each method passes
 * its interface Method and an argument array. Otherwise it opens a RemoteCall on its index in the
 * operations table, writes the arguments, invokes, reads the return and then releases the call.
 * Runtime, remote and declared exceptions propagate unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.project.Submission;
import com.dorrazo.cm.marking.MarkingException;
import com.dorrazo.cm.submit.SubmissionException;
import com.dorrazo.cm.submit.TSubmissionReceipt;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class SubmissionServerAPI_Stub extends RemoteStub
    implements remoteSubmissionServer, Remote
{
    /**
     * Each method's position here is the index it passes to newCall on the older call path, so the
     * order must match those literal indexes (course 0 through submitExercise 4) and not the
     * interface's declaration order.
     */
    private static final Operation[] operations = {
	new Operation("com.dorrazo.cm.submit.TSubmissionReceipt getReceipt4Course(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.UserProfile, java.lang.String)"),
	new Operation("com.dorrazo.cm.submit.TSubmissionReceipt getReceipt4Exercise(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.UserProfile, java.lang.String)"),
	new Operation("com.dorrazo.cm.submit.TSubmissionReceipt getReceipt4Unit(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.UserProfile, java.lang.String)"),
	new Operation("int getSubmissionTries(com.dorrazo.cm.client.user.UserProfile, com.dorrazo.cm.common.Key, java.lang.String)"),
	new Operation("com.dorrazo.cm.submit.TSubmissionReceipt submitExercise(com.dorrazo.cm.common.Key, com.dorrazo.cm.common.project.Submission)")
    };
	
    /**
     * Sent with every newCall on the older path; it is unused when useNewInvoke is true.
     */
    private static final long interfaceHash = 211179823678148447L;

    /**
     * The stub is serialized when it is passed between virtual machines, and this fixes its stream
     * version.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set once by the static block and read by every remote method to choose the call path.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_getReceipt4Course_0;
    private static java.lang.reflect.Method $method_getReceipt4Exercise_1;
    private static java.lang.reflect.Method $method_getReceipt4Unit_2;
    private static java.lang.reflect.Method $method_getSubmissionTries_3;
    private static java.lang.reflect.Method $method_submitExercise_4;
    static {
	// The Method fields are assigned only after the probe succeeds, so they are non-null whenever
	// useNewInvoke is true.
	try {
	    // probe for RemoteRef.invoke(Remote, Method, Object[], long); falls back to the old call protocol if absent
	    RemoteRef.class.getMethod("invoke", new Class[] {Remote.class, java.lang.reflect.Method.class, Object[].class, long.class});
	    // The flag is set before the interface lookups, but a NoSuchMethodException from any
	    // lookup still reaches the catch below and turns it off again.
	    useNewInvoke = true;
	    $method_getReceipt4Course_0 = remoteSubmissionServer.class.getMethod("getReceipt4Course", new Class[] {Key.class, UserProfile.class, String.class});
	    $method_getReceipt4Exercise_1 = remoteSubmissionServer.class.getMethod("getReceipt4Exercise", new Class[] {Key.class, UserProfile.class, String.class});
	    $method_getReceipt4Unit_2 = remoteSubmissionServer.class.getMethod("getReceipt4Unit", new Class[] {Key.class, UserProfile.class, String.class});
	    $method_getSubmissionTries_3 = remoteSubmissionServer.class.getMethod("getSubmissionTries", new Class[] {UserProfile.class, Key.class, String.class});
	    $method_submitExercise_4 = remoteSubmissionServer.class.getMethod("submitExercise", new Class[] {Key.class, Submission.class});
	} catch (NoSuchMethodException e) {
	    // Falling back here means every call goes through newCall and the operations table instead
	    // of the Method fields.
	    useNewInvoke = false;
	}
    }
    
    /** Constructor. */
    public SubmissionServerAPI_Stub() {
	super();
    }
    
    /** Constructor. */
    public SubmissionServerAPI_Stub(RemoteRef ref) {
	// The superclass keeps this reference as the inherited ref field that every remote method
	// below uses.
	super(ref);
    }
    
    // implementation of getReceipt4Course(Key, UserProfile, String)
    public TSubmissionReceipt getReceipt4Course(Key course, UserProfile user, String session)
	throws ArchivingRetrievalException, SecurityCheckException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The arguments go in the interface's parameter order, and the returned Object is cast to
		// the declared receipt type.
		Object $result = ref.invoke(this, $method_getReceipt4Course_0, new Object[] {course, user, session}, -4517293499497797475L);
		return ((TSubmissionReceipt) $result);
	    } else {
		// Index 0 selects the getReceipt4Course entry in operations.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The server reads the arguments back in the same order, so these writes must stay
		    // course, user, session.
		    out.writeObject(course);
		    out.writeObject(user);
		    out.writeObject(session);
		} catch (java.io.IOException e) {
		    // A failure while writing surfaces as MarshalException, a RemoteException, so the
		    // RemoteException catch below rethrows it unwrapped.
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		// This sends the call and waits for the reply, and an exception thrown by the server
		// surfaces here.
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((TSubmissionReceipt) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    // The call is released in finally, whether reading the return succeeds or fails.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ArchivingRetrievalException e) {
	    throw e;
	} catch (SecurityCheckException e) {
	    throw e;
	} catch (Exception e) {
	    // This is reached only by checked exceptions outside the declared set, for example one
	    // raised by ref.invoke, which is declared to throw Exception.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getReceipt4Exercise(Key, UserProfile, String)
    public TSubmissionReceipt getReceipt4Exercise(Key exercise, UserProfile user, String session)
	throws ArchivingRetrievalException, SecurityCheckException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// This follows the same path as getReceipt4Course but with the getReceipt4Exercise Method.
		Object $result = ref.invoke(this, $method_getReceipt4Exercise_1, new Object[] {exercise, user, session}, -5581200194272124379L);
		return ((TSubmissionReceipt) $result);
	    } else {
		// Index 1 is the getReceipt4Exercise entry in operations.
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(exercise);
		    out.writeObject(user);
		    out.writeObject(session);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((TSubmissionReceipt) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ArchivingRetrievalException e) {
	    throw e;
	} catch (SecurityCheckException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getReceipt4Unit(Key, UserProfile, String)
    public TSubmissionReceipt getReceipt4Unit(Key unit, UserProfile profile, String session)
	throws ArchivingRetrievalException, SecurityCheckException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The profile argument takes the same middle position that user holds in the two receipt
		// calls above.
		Object $result = ref.invoke(this, $method_getReceipt4Unit_2, new Object[] {unit, profile, session}, -9179208975490558393L);
		return ((TSubmissionReceipt) $result);
	    } else {
		// Index 2 is the getReceipt4Unit entry in operations.
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(unit);
		    out.writeObject(profile);
		    out.writeObject(session);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((TSubmissionReceipt) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ArchivingRetrievalException e) {
	    throw e;
	} catch (SecurityCheckException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    
    // implementation of getSubmissionTries(UserProfile, Key, String)

    public int getSubmissionTries(UserProfile user, Key exercise, String session)
	throws ArchivingRetrievalException, SecurityCheckException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Here the user comes first and the key second, following the interface's parameter order
		// for this method.
		Object $result = ref.invoke(this, $method_getSubmissionTries_3, new Object[] {user, exercise, session}, 6275243210365894562L);
		// The primitive int return comes back boxed as an Integer on this path and is unboxed
		// before returning.
		return ((Integer) $result).intValue();
	    } else {
		// Index 3 is the getSubmissionTries entry in operations.
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(user);
		    out.writeObject(exercise);
		    out.writeObject(session);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The older path reads the raw int with readInt, so no ClassNotFoundException can
		    // arise and none is caught.
		    int $result = in.readInt();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ArchivingRetrievalException e) {
	    throw e;
	} catch (SecurityCheckException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of submitExercise(Key, Submission)
    public TSubmissionReceipt submitExercise(Key exercise, Submission submission)
	throws MarkingException, SubmissionException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Only two arguments are passed, the exercise key and the submission.
		Object $result = ref.invoke(this, $method_submitExercise_4, new Object[] {exercise, submission}, 6115077299338885773L);
		return ((TSubmissionReceipt) $result);
	    } else {
		// Index 4 is the submitExercise entry in operations.
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(exercise);
		    out.writeObject(submission);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((TSubmissionReceipt) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (MarkingException e) {
	    throw e;
	} catch (SubmissionException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
}
