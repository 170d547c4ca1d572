/*
 * Client-side proxy that forwards each remoteCourseServer call to a remote object through the
 * inherited RemoteRef. The static block decides once, for the whole class, which of two calling
 * styles every method uses. With the reflective style, the proxy passes a
 * java.lang.reflect.Method, an argument array and a per-method hash to RemoteRef.invoke. With the
 * older style, it opens a RemoteCall by index into the $ops table, writes the arguments, invokes,
 * reads the return value and releases the call with done. Each method then sorts exceptions the
 * same way: runtime and remote exceptions pass through, and other checked ones are wrapped.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.setup.SetupActionException;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Holds no state of its own besides the inherited ref; every method reaches the server through it
 * and shares only the static dispatch tables below.
 */
public final class CourseServerAPI_Stub extends RemoteStub implements remoteCourseServer, Remote {
	
	/**
	 * RemoteStub is Serializable, so this proxy travels by Java serialization and both ends must
	 * agree on this value to read it back.
	 */
	private static final long serialVersionUID = 2;
	
   /**
    * The ten Method handles below are filled only by the static block and are read only when
    * $useNewInvoke is true.
    */
   private static java.lang.reflect.Method $method_getCourseMOTD_0;
   private static java.lang.reflect.Method $method_getCourseNotes_1;
   private static java.lang.reflect.Method $method_getCourseProperties_2;
   private static java.lang.reflect.Method $method_getCourseSummary_3;
   private static java.lang.reflect.Method $method_getExerciseProperties_4;
   private static java.lang.reflect.Method $method_getExerciseQuestion_5;
   private static java.lang.reflect.Method $method_getSystemMOTD_6;
   private static java.lang.reflect.Method $method_getUnitNotes_7;
   private static java.lang.reflect.Method $method_getUnitSummary_8;
   private static java.lang.reflect.Method $method_setupExercise_9;
   // Uses RemoteRef.invoke(Remote, Method, Object[], long) when available, otherwise the operation table.
   static {
      try {
         // This lookup succeeds only if RemoteRef offers the four-argument invoke; a
         // NoSuchMethodException from it or from any lookup below jumps to the catch.
         RemoteRef.class.getMethod("invoke", new Class[] {Remote.class, java.lang.reflect.Method.class, Object[].class, long.class});
         // The flag is set before the interface lookups, so if one of them fails the catch resets
         // it and the class falls back to the operation table.
         $useNewInvoke = true;
         $method_getCourseMOTD_0 = remoteCourseServer.class.getMethod("getCourseMOTD", new Class[] {Key.class});
         $method_getCourseNotes_1 = remoteCourseServer.class.getMethod("getCourseNotes", new Class[] {Key.class});
         $method_getCourseProperties_2 = remoteCourseServer.class.getMethod("getCourseProperties", new Class[] {Key.class});
         $method_getCourseSummary_3 = remoteCourseServer.class.getMethod("getCourseSummary", new Class[] {Key.class});
         $method_getExerciseProperties_4 = remoteCourseServer.class.getMethod("getExerciseProperties", new Class[] {Key.class});
         $method_getExerciseQuestion_5 = remoteCourseServer.class.getMethod("getExerciseQuestion", new Class[] {Key.class});
         // getSystemMOTD takes no parameters, hence the empty Class array.
         $method_getSystemMOTD_6 = remoteCourseServer.class.getMethod("getSystemMOTD", new Class[0]);
         $method_getUnitNotes_7 = remoteCourseServer.class.getMethod("getUnitNotes", new Class[] {Key.class});
         $method_getUnitSummary_8 = remoteCourseServer.class.getMethod("getUnitSummary", new Class[] {Key.class});
         // The parameter types must be listed in the interface's declared order, Key then User, or
         // getMethod fails and the whole class falls back.
         $method_setupExercise_9 = remoteCourseServer.class.getMethod("setupExercise", new Class[] {Key.class, User.class});
      } catch (NoSuchMethodException e) {
         $useNewInvoke = false;
      }

   }

   /**
    * Leaves the inherited ref null; each remote method dereferences ref, so a stub built this way
    * needs a ref before any call.
    */
   public CourseServerAPI_Stub() {
   }

   /**
    * The given RemoteRef is stored in the inherited field that every method below uses.
    */
   public CourseServerAPI_Stub(RemoteRef ref) {
      super(ref);
   }

   /**
    * Fetches a String for the given key by one of two routes: reflective invoke with a method
    * hash, or the stream-based call at operation index 0.
    */
   public String getCourseMOTD(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            // The key is boxed into an argument array, and the long is this method's hash, which
            // lets the remote side pick the method; it must stay paired with this signature.
            Object result = this.ref.invoke(this, $method_getCourseMOTD_0, new Object[]{key}, -6375624127094083627L);
            // A wrong return type raises ClassCastException, a RuntimeException, which the outer
            // catch rethrows unchanged; a null result casts to null.
            return (String)result;
         } else {
            // Index 0 selects $ops[0], and interfaceHash identifies the whole interface. The index must
            // track the position of the signature in $ops.
            RemoteCall call = super.ref.newCall(this, $ops, 0, interfaceHash);

            String value;
            try {
               // Arguments are written in parameter order, and the remote side reads them back in
               // that order.
               ObjectOutput out = call.getOutputStream();
               out.writeObject(key);
            } catch (IOException e) {
               // MarshalException is a RemoteException, so it leaves this method through the
               // RemoteException clause, not wrapped.
               throw new MarshalException("error marshalling arguments", e);
            }

            // Sends the call and waits for the reply; an exception raised remotely surfaces here
            // and skips the reading below.
            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               // Runs whether or not reading the result succeeded, so the call is released even on
               // an unmarshalling error.
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         // Only checked exceptions that the method does not declare reach here, and they become an
         // UnexpectedException, which is itself a RemoteException.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same two-route scheme as getCourseMOTD, returning course notes as a String; the fallback uses
    * operation index 1.
    */
   public String getCourseNotes(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getCourseNotes_1, new Object[]{key}, -8988731214802405789L);
            return (String)result;
         } else {
            RemoteCall call = super.ref.newCall(this, $ops, 1, interfaceHash);

            String value;
            try {
               ObjectOutput out = call.getOutputStream();
               out.writeObject(key);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns ModuleProperties for the key; the fallback uses index 2, matching the third entry of
    * $ops.
    */
   public ModuleProperties getCourseProperties(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            // The returned object is cast to ModuleProperties, so the remote side must send that
            // type or a subclass.
            Object result = this.ref.invoke(this, $method_getCourseProperties_2, new Object[]{key}, 6268228404319315674L);
            return (ModuleProperties)result;
         } else {
            RemoteCall call = super.ref.newCall(this, $ops, 2, interfaceHash);

            ModuleProperties value;
            try {
               ObjectOutput out = call.getOutputStream();
               out.writeObject(key);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (ModuleProperties)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns a summary String for the key; the fallback uses index 3.
    */
   public String getCourseSummary(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getCourseSummary_3, new Object[]{key}, -6036996376806539241L);
            return (String)result;
         } else {
            RemoteCall call = super.ref.newCall(this, $ops, 3, interfaceHash);

            String value;
            try {
               ObjectOutput out = call.getOutputStream();
               out.writeObject(key);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns ModuleProperties for an exercise key; the fallback uses index 4, the fifth $ops
    * entry.
    */
   public ModuleProperties getExerciseProperties(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getExerciseProperties_4, new Object[]{key}, 1413204080483051596L);
            return (ModuleProperties)result;
         } else {
            RemoteCall call = super.ref.newCall(this, $ops, 4, interfaceHash);

            ModuleProperties value;
            try {
               ObjectOutput out = call.getOutputStream();
               out.writeObject(key);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (ModuleProperties)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns an exercise question String for the key; the fallback uses index 5.
    */
   public String getExerciseQuestion(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getExerciseQuestion_5, new Object[]{key}, 5408115786002616250L);
            return (String)result;
         } else {
            RemoteCall call = super.ref.newCall(this, $ops, 5, interfaceHash);

            String value;
            try {
               ObjectOutput out = call.getOutputStream();
               out.writeObject(key);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Takes no arguments, so both routes skip the marshalling step; the fallback uses index 6.
    */
   public String getSystemMOTD() throws RemoteException {
      try {
         if($useNewInvoke) {
            // A null argument array stands for a call with no parameters.
            Object result = this.ref.invoke(this, $method_getSystemMOTD_6, (Object[])null, -7284741987019563093L);
            return (String)result;
         } else {
            // Nothing is written to the output stream, so invoke follows newCall directly.
            RemoteCall call = super.ref.newCall(this, $ops, 6, interfaceHash);
            super.ref.invoke(call);

            String value;
            try {
               ObjectInput in = call.getInputStream();
               value = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns unit notes for the key; the fallback uses index 7.
    */
   public String getUnitNotes(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getUnitNotes_7, new Object[]{key}, 5883769841787644537L);
            return (String)result;
         } else {
            RemoteCall call = super.ref.newCall(this, $ops, 7, interfaceHash);

            String value;
            try {
               ObjectOutput out = call.getOutputStream();
               out.writeObject(key);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns a unit summary String for the key; the fallback uses index 8.
    */
   public String getUnitSummary(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getUnitSummary_8, new Object[]{key}, -4254949066601448775L);
            return (String)result;
         } else {
            RemoteCall call = super.ref.newCall(this, $ops, 8, interfaceHash);

            String value;
            try {
               ObjectOutput out = call.getOutputStream();
               out.writeObject(key);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Sends a key and a user and returns the TProject built remotely; this is the only method with
    * two arguments, index 9, and an extra declared exception.
    */
   public TProject setupExercise(Key key, User user) throws SetupActionException, RemoteException {
      try {
         if($useNewInvoke) {
            // Arguments are boxed as key then user, matching the Class array used to look up
            // $method_setupExercise_9.
            Object result = this.ref.invoke(this, $method_setupExercise_9, new Object[]{key, user}, -4320111181219934135L);
            return (TProject)result;
         } else {
            RemoteCall call = super.ref.newCall(this, $ops, 9, interfaceHash);

            TProject value;
            try {
               ObjectOutput out = call.getOutputStream();
               // Key is written first and user second, the same order as in the $ops signature at
               // index 9.
               out.writeObject(key);
               out.writeObject(user);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (TProject)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               super.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SetupActionException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * A compile-time constant, so its value is already set when the static block and methods run,
    * even though it is declared after them.
    */
   private static final long interfaceHash = -6914233876306649156L;
   /**
    * This flag must keep no initializer: static initializers run in textual order, so one here
    * would run after the static block and overwrite its result.
    */
   private static boolean $useNewInvoke;
   /**
    * The array position of each signature is the operation index passed to newCall, so the methods
    * above rely on this order (0 for getCourseMOTD through 9 for setupExercise); reordering or
    * inserting entries changes which remote method each call reaches.
    */
   private static final Operation[] $ops = new Operation[]{new Operation("java.lang.String getCourseMOTD(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getCourseNotes(com.dorrazo.cm.common.Key)"), new Operation("com.dorrazo.cm.common.ModuleProperties getCourseProperties(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getCourseSummary(com.dorrazo.cm.common.Key)"), new Operation("com.dorrazo.cm.common.ModuleProperties getExerciseProperties(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getExerciseQuestion(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getSystemMOTD()"), new Operation("java.lang.String getUnitNotes(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getUnitSummary(com.dorrazo.cm.common.Key)"), new Operation("com.dorrazo.cm.common.project.TProject setupExercise(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.User)")};
}
