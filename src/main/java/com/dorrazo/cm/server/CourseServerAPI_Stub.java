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
 * Client-side proxy for remoteCourseServer. Each method sends its arguments to the remote object
 * behind ref and returns the decoded result. The per-method hashes, the operation indices and the
 * argument order below must match what the server side expects, or calls fail at run time.
 */
public final class CourseServerAPI_Stub extends RemoteStub implements remoteCourseServer, Remote {
	
	/**
	 * Serialized form version of this stub. Stubs sent between client and server must agree on it.
	 */
	private static final long serialVersionUID = 2;
	
   /**
    * Method handles used only by the reflective invoke path. They stay null when $useNewInvoke is
    * false.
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
   /**
    * Class objects cached on first lookup through class$, so each name is resolved at most once.
    */
   static Class class$java$rmi$server$RemoteRef;
   static Class class$java$rmi$Remote;
   static Class class$java$lang$reflect$Method;
   static Class array$Ljava$lang$Object;
   static Class class$com$ltr$cm$server$remoteCourseServer;
   static Class class$com$ltr$cm$common$Key;
   static Class class$com$ltr$cm$client$user$User;

   // Uses RemoteRef.invoke(Remote, Method, Object[], long) when available, otherwise the operation table.
   static {
      // Probes RemoteRef for invoke(Remote, Method, Object[], long). If it exists, every call uses
      // that single-step form keyed by a per-method hash. Otherwise calls go through newCall with
      // the $ops table and the interface hash.
      try {
         Class remoteRefClass = (class$java$rmi$server$RemoteRef == null?(class$java$rmi$server$RemoteRef = class$("java.rmi.server.RemoteRef")):class$java$rmi$server$RemoteRef);
         Class[] invokeParams = new Class[4];
         Class remoteClass = (class$java$rmi$Remote == null?(class$java$rmi$Remote = class$("java.rmi.Remote")):class$java$rmi$Remote);
         int invokeIndex = 0;
         invokeParams[invokeIndex] = remoteClass;
         Class methodClass = (class$java$lang$reflect$Method == null?(class$java$lang$reflect$Method = class$("java.lang.reflect.Method")):class$java$lang$reflect$Method);
         ++invokeIndex;
         invokeParams[invokeIndex] = methodClass;
         Class objectArrayClass = (array$Ljava$lang$Object == null?(array$Ljava$lang$Object = class$("[Ljava.lang.Object;")):array$Ljava$lang$Object);
         ++invokeIndex;
         invokeParams[invokeIndex] = objectArrayClass;
         ++invokeIndex;
         invokeParams[invokeIndex] = long.class;
         remoteRefClass.getMethod("invoke", invokeParams);
         // Set before the interface methods are looked up. If any of those lookups throws
         // NoSuchMethodException, the catch below clears the flag again, so the reflective path is
         // only used when every handle is present.
         $useNewInvoke = true;
         Class courseMotdInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         Class[] courseMotdParams = new Class[1];
         Class courseMotdKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int courseMotdIndex = 0;
         courseMotdParams[courseMotdIndex] = courseMotdKey;
         // Each getMethod signature must equal the remoteCourseServer declaration. If a parameter
         // type changes here but not there, or the reverse, the lookup fails and every call drops
         // to the operation-table path.
         $method_getCourseMOTD_0 = courseMotdInterface.getMethod("getCourseMOTD", courseMotdParams);
         Class courseNotesInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         Class[] courseNotesParams = new Class[1];
         Class courseNotesKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int courseNotesIndex = 0;
         courseNotesParams[courseNotesIndex] = courseNotesKey;
         $method_getCourseNotes_1 = courseNotesInterface.getMethod("getCourseNotes", courseNotesParams);
         Class coursePropertiesInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         Class[] coursePropertiesParams = new Class[1];
         Class coursePropertiesKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int coursePropertiesIndex = 0;
         coursePropertiesParams[coursePropertiesIndex] = coursePropertiesKey;
         $method_getCourseProperties_2 = coursePropertiesInterface.getMethod("getCourseProperties", coursePropertiesParams);
         Class courseSummaryInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         Class[] courseSummaryParams = new Class[1];
         Class courseSummaryKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int courseSummaryIndex = 0;
         courseSummaryParams[courseSummaryIndex] = courseSummaryKey;
         $method_getCourseSummary_3 = courseSummaryInterface.getMethod("getCourseSummary", courseSummaryParams);
         Class exercisePropertiesInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         Class[] exercisePropertiesParams = new Class[1];
         Class exercisePropertiesKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int exercisePropertiesIndex = 0;
         exercisePropertiesParams[exercisePropertiesIndex] = exercisePropertiesKey;
         $method_getExerciseProperties_4 = exercisePropertiesInterface.getMethod("getExerciseProperties", exercisePropertiesParams);
         Class exerciseQuestionInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         Class[] exerciseQuestionParams = new Class[1];
         Class exerciseQuestionKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int exerciseQuestionIndex = 0;
         exerciseQuestionParams[exerciseQuestionIndex] = exerciseQuestionKey;
         $method_getExerciseQuestion_5 = exerciseQuestionInterface.getMethod("getExerciseQuestion", exerciseQuestionParams);
         Class systemMotdInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         // The no-argument method is looked up with an empty parameter array.
         Class[] systemMotdParams = new Class[0];
         $method_getSystemMOTD_6 = systemMotdInterface.getMethod("getSystemMOTD", systemMotdParams);
         Class unitNotesInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         Class[] unitNotesParams = new Class[1];
         Class unitNotesKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int unitNotesIndex = 0;
         unitNotesParams[unitNotesIndex] = unitNotesKey;
         $method_getUnitNotes_7 = unitNotesInterface.getMethod("getUnitNotes", unitNotesParams);
         Class unitSummaryInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         Class[] unitSummaryParams = new Class[1];
         Class unitSummaryKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int unitSummaryIndex = 0;
         unitSummaryParams[unitSummaryIndex] = unitSummaryKey;
         $method_getUnitSummary_8 = unitSummaryInterface.getMethod("getUnitSummary", unitSummaryParams);
         Class setupExerciseInterface = (class$com$ltr$cm$server$remoteCourseServer == null?(class$com$ltr$cm$server$remoteCourseServer = class$("com.dorrazo.cm.server.remoteCourseServer")):class$com$ltr$cm$server$remoteCourseServer);
         // Parameter order is Key then User, matching setupExercise(Key, User).
         Class[] setupExerciseParams = new Class[2];
         Class setupExerciseKey = (class$com$ltr$cm$common$Key == null?(class$com$ltr$cm$common$Key = class$("com.dorrazo.cm.common.Key")):class$com$ltr$cm$common$Key);
         int setupExerciseIndex = 0;
         setupExerciseParams[setupExerciseIndex] = setupExerciseKey;
         Class setupExerciseUser = (class$com$ltr$cm$client$user$User == null?(class$com$ltr$cm$client$user$User = class$("com.dorrazo.cm.client.user.User")):class$com$ltr$cm$client$user$User);
         ++setupExerciseIndex;
         setupExerciseParams[setupExerciseIndex] = setupExerciseUser;
         $method_setupExercise_9 = setupExerciseInterface.getMethod("setupExercise", setupExerciseParams);
      } catch (NoSuchMethodException e) {
         // ClassNotFoundException from class$ is not caught here. It surfaces as
         // NoClassDefFoundError and fails class initialisation instead of selecting a path.
         $useNewInvoke = false;
      }

   }

   /**
    * Leaves ref unset. A remote method called before ref is assigned throws a
    * NullPointerException, which passes through as a RuntimeException.
    */
   public CourseServerAPI_Stub() {
   }

   /**
    * Binds the stub to the reference that carries every call.
    */
   public CourseServerAPI_Stub(RemoteRef ref) {
      super(ref);
   }

   public String getCourseMOTD(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            // The long value identifies getCourseMOTD(Key) on the server. It must change whenever
            // the method's name or parameter types change.
            Object result = this.ref.invoke(this, $method_getCourseMOTD_0, new Object[]{key}, -6375624127094083627L);
            // A result of another type raises ClassCastException, which is rethrown unchanged by
            // the RuntimeException clause.
            return (String)result;
         } else {
            // Index 0 selects $ops[0], and the long value is the interface hash. The index must
            // track the position of the signature in $ops.
            RemoteCall call = super.ref.newCall(this, $ops, 0, -6914233876306649156L);

            String value;
            try {
               ObjectOutput out = call.getOutputStream();
               // A null key is written as a null reference and reaches the server as null.
               out.writeObject(key);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            // Sends the call and waits for the reply. Server-side exceptions come back from here.
            super.ref.invoke(call);

            try {
               ObjectInput in = call.getInputStream();
               value = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               // Releases the call even when reading the result fails, so the connection is not
               // held.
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

   public String getCourseNotes(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getCourseNotes_1, new Object[]{key}, -8988731214802405789L);
            return (String)result;
         } else {
            // Index 1 selects $ops[1], the getCourseNotes signature.
            RemoteCall call = super.ref.newCall(this, $ops, 1, -6914233876306649156L);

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

   public ModuleProperties getCourseProperties(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getCourseProperties_2, new Object[]{key}, 6268228404319315674L);
            return (ModuleProperties)result;
         } else {
            // Index 2 selects $ops[2], the getCourseProperties signature.
            RemoteCall call = super.ref.newCall(this, $ops, 2, -6914233876306649156L);

            Object value;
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

            return (ModuleProperties)value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public String getCourseSummary(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getCourseSummary_3, new Object[]{key}, -6036996376806539241L);
            return (String)result;
         } else {
            // Index 3 selects $ops[3], the getCourseSummary signature.
            RemoteCall call = super.ref.newCall(this, $ops, 3, -6914233876306649156L);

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

   public ModuleProperties getExerciseProperties(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getExerciseProperties_4, new Object[]{key}, 1413204080483051596L);
            return (ModuleProperties)result;
         } else {
            // Index 4 selects $ops[4], the getExerciseProperties signature.
            RemoteCall call = super.ref.newCall(this, $ops, 4, -6914233876306649156L);

            Object value;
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

            return (ModuleProperties)value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public String getExerciseQuestion(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getExerciseQuestion_5, new Object[]{key}, 5408115786002616250L);
            return (String)result;
         } else {
            // Index 5 selects $ops[5], the getExerciseQuestion signature.
            RemoteCall call = super.ref.newCall(this, $ops, 5, -6914233876306649156L);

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

   public String getSystemMOTD() throws RemoteException {
      try {
         if($useNewInvoke) {
            // A method with no arguments passes a null argument array rather than an empty one.
            Object result = this.ref.invoke(this, $method_getSystemMOTD_6, (Object[])null, -7284741987019563093L);
            return (String)result;
         } else {
            // Index 6 selects $ops[6]. No arguments are written, so the call is sent straight
            // away.
            RemoteCall call = super.ref.newCall(this, $ops, 6, -6914233876306649156L);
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

   public String getUnitNotes(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getUnitNotes_7, new Object[]{key}, 5883769841787644537L);
            return (String)result;
         } else {
            // Index 7 selects $ops[7], the getUnitNotes signature.
            RemoteCall call = super.ref.newCall(this, $ops, 7, -6914233876306649156L);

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

   public String getUnitSummary(Key key) throws RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getUnitSummary_8, new Object[]{key}, -4254949066601448775L);
            return (String)result;
         } else {
            // Index 8 selects $ops[8], the getUnitSummary signature.
            RemoteCall call = super.ref.newCall(this, $ops, 8, -6914233876306649156L);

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

   public TProject setupExercise(Key key, User user) throws SetupActionException, RemoteException {
      try {
         if($useNewInvoke) {
            Object result = this.ref.invoke(this, $method_setupExercise_9, new Object[]{key, user}, -4320111181219934135L);
            return (TProject)result;
         } else {
            // Index 9 selects $ops[9], the setupExercise signature.
            RemoteCall call = super.ref.newCall(this, $ops, 9, -6914233876306649156L);

            TProject value;
            try {
               ObjectOutput out = call.getOutputStream();
               // Write order must match the order the server reads: the key first, then the user.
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
    * Resolves a class by name. A missing class becomes NoClassDefFoundError, an Error, so it
    * escapes the NoSuchMethodException handler in the static block.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Identifies the whole remote interface on the operation-table path. The same value is passed
    * to every newCall and must match the server side.
    */
   private static final long interfaceHash = -6914233876306649156L;
   /**
    * Chosen once in the static block and shared by all instances of this stub.
    */
   private static boolean $useNewInvoke;
   /**
    * Order defines the operation numbers passed to newCall, from getCourseMOTD at 0 to
    * setupExercise at 9. Reordering, inserting or removing an entry shifts every later index on
    * both client and server.
    */
   private static final Operation[] $ops = new Operation[]{new Operation("java.lang.String getCourseMOTD(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getCourseNotes(com.dorrazo.cm.common.Key)"), new Operation("com.dorrazo.cm.common.ModuleProperties getCourseProperties(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getCourseSummary(com.dorrazo.cm.common.Key)"), new Operation("com.dorrazo.cm.common.ModuleProperties getExerciseProperties(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getExerciseQuestion(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getSystemMOTD()"), new Operation("java.lang.String getUnitNotes(com.dorrazo.cm.common.Key)"), new Operation("java.lang.String getUnitSummary(com.dorrazo.cm.common.Key)"), new Operation("com.dorrazo.cm.common.project.TProject setupExercise(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.User)")};
}
