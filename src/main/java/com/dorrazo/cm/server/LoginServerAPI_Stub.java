/*
 * Client-side RMI stub for the login service: each of its five methods sends its arguments to the
 * server skeleton and returns the decoded reply. A static initializer decides once, at class load,
 * whether RemoteRef supports the reflective invoke. If it does, each call passes the interface
 * Method and that method's hash to invoke. Otherwise the call opens a RemoteCall by operation
 * index and interface hash, writes the arguments, invokes, reads the result and calls done.
 * Checked exceptions other than RemoteException and each method's declared LoginException are
 * wrapped in UnexpectedException.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.login.CeilidhConnection;
import com.dorrazo.cm.login.LoginException;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class LoginServerAPI_Stub extends RemoteStub implements remoteLoginServer, Remote {
   /**
    * Same signature table, in the same order, as the skeleton; the index passed to newCall selects
    * an entry here.
    */
   private static final Operation[] operations = new Operation[]{new Operation("boolean canRegister(com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("boolean endSession(java.lang.String)"), new Operation("com.dorrazo.cm.login.CeilidhConnection loginUser(com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("boolean logoutUser(com.dorrazo.cm.client.user.UserProfile)"), new Operation("boolean register(com.dorrazo.cm.client.user.UserProfile, java.lang.String, java.lang.String)")};
   /**
    * Sent with every index-based call; the skeleton rejects a call whose value differs.
    */
   private static final long interfaceHash = 3735198063129288797L;
   private static final long serialVersionUID = 2L;
   /**
    * Set by the static initializer; it stays false when RemoteRef lacks the reflective invoke or
    * when any of the five Method lookups fails.
    */
   private static boolean useNewInvoke;
   /**
    * Method handles for the reflective invoke; they are assigned only when that invoke exists and
    * are read only when useNewInvoke is true.
    */
   private static Method $method_canRegister_0;
   private static Method $method_endSession_1;
   private static Method $method_loginUser_2;
   private static Method $method_logoutUser_3;
   private static Method $method_register_4;

   /**
    * Leaves the inherited ref unset; the other constructor supplies the reference that every call
    * goes through.
    */
   public LoginServerAPI_Stub() {
   }

   /**
    * Stores the reference through which every call below is sent.
    */
   public LoginServerAPI_Stub(RemoteRef ref) {
      super(ref);
   }

   public boolean canRegister(UserProfile profile, String courseCode) throws LoginException, RemoteException {
      try {
         if (useNewInvoke) {
            // The server maps this hash to op 0; invoke returns a boxed Boolean, which is unboxed
            // on return.
            return (Boolean)this.ref.invoke(this, $method_canRegister_0, new Object[]{profile, courseCode}, 6332135691511780251L);
         }

         // Index 0 is canRegister's position in operations, and the skeleton dispatches that same
         // index once the interface hash matches.
         RemoteCall call = this.ref.newCall(this, operations, 0, interfaceHash);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(profile);
            // Profile, then course code; the skeleton reads them back in this order.
            out.writeObject(courseCode);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // Sends the call and waits for the reply; an exception raised by the server method is
         // rethrown from here.
         this.ref.invoke(call);

         try {
            return call.getInputStream().readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } finally {
            // done runs in finally, so the call is released even when reading the reply fails.
            this.ref.done(call);
         }
      } catch (RuntimeException e) {
         // Runtime and remote exceptions pass through unchanged.
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (LoginException e) {
         // canRegister declares LoginException, so it passes through too; any other checked
         // exception becomes UnexpectedException with the cause kept.
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Follows the same two paths as canRegister, using one string argument and op 1; it declares no
    * LoginException, so only runtime and remote exceptions pass through unwrapped.
    */
   public boolean endSession(String session) throws RemoteException {
      try {
         if (useNewInvoke) {
            return (Boolean)this.ref.invoke(this, $method_endSession_1, new Object[]{session}, 4944576185560123072L);
         }

         RemoteCall call = this.ref.newCall(this, operations, 1, interfaceHash);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(session);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         try {
            return call.getInputStream().readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } finally {
            this.ref.done(call);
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
    * Sends the profile and password as op 2 and returns the deserialized CeilidhConnection; if
    * that class is missing on this side, the failure surfaces as UnmarshalException.
    */
   public CeilidhConnection loginUser(UserProfile profile, String password) throws LoginException, RemoteException {
      try {
         if (useNewInvoke) {
            return (CeilidhConnection)this.ref.invoke(this, $method_loginUser_2, new Object[]{profile, password}, -6674962784759430081L);
         }

         RemoteCall call = this.ref.newCall(this, operations, 2, interfaceHash);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(profile);
            out.writeObject(password);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         try {
            return (CeilidhConnection)call.getInputStream().readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } finally {
            this.ref.done(call);
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (LoginException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Sends a single profile argument as op 3 and reads a boolean reply; like endSession, it lets
    * only runtime and remote exceptions through unwrapped.
    */
   public boolean logoutUser(UserProfile profile) throws RemoteException {
      try {
         if (useNewInvoke) {
            return (Boolean)this.ref.invoke(this, $method_logoutUser_3, new Object[]{profile}, 1455404484848955487L);
         }

         RemoteCall call = this.ref.newCall(this, operations, 3, interfaceHash);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(profile);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         try {
            return call.getInputStream().readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } finally {
            this.ref.done(call);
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
    * Writes profile, password and course in that order as op 4; the skeleton reads three objects
    * in the same sequence.
    */
   public boolean register(UserProfile profile, String password, String userCourse) throws LoginException, RemoteException {
      try {
         if (useNewInvoke) {
            return (Boolean)this.ref.invoke(this, $method_register_4, new Object[]{profile, password, userCourse}, -6802104680091806917L);
         }

         RemoteCall call = this.ref.newCall(this, operations, 4, interfaceHash);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(profile);
            out.writeObject(password);
            out.writeObject(userCourse);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         try {
            return call.getInputStream().readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } finally {
            this.ref.done(call);
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (LoginException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   static {
      try {
         // the reflective invoke is only available with the newer RMI stub protocol
         RemoteRef.class.getMethod("invoke", new Class[] {Remote.class, Method.class, Object[].class, long.class});
         // Set before the Method lookups so that a failing lookup below, caught by the same
         // handler, turns it back off.
         useNewInvoke = true;
         // The lookups are made on the interface type, and the resulting Method objects are what
         // the reflective invoke sends.
         $method_canRegister_0 = remoteLoginServer.class.getMethod("canRegister", new Class[] {UserProfile.class, String.class});
         $method_endSession_1 = remoteLoginServer.class.getMethod("endSession", new Class[] {String.class});
         $method_loginUser_2 = remoteLoginServer.class.getMethod("loginUser", new Class[] {UserProfile.class, String.class});
         $method_logoutUser_3 = remoteLoginServer.class.getMethod("logoutUser", new Class[] {UserProfile.class});
         $method_register_4 = remoteLoginServer.class.getMethod("register", new Class[] {UserProfile.class, String.class, String.class});
      } catch (NoSuchMethodException e) {
         useNewInvoke = false;
      }

   }
}
