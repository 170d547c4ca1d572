/*
 * Server-side RMI skeleton for the login service. dispatch turns an incoming call into one of five
 * operations, reads that operation's arguments from the call's input stream, and invokes the
 * matching method on the LoginServerAPI object. It then writes the result back as a normal return.
 * An operation is chosen either by method hash or by an index into the operations table checked
 * against the interface hash, so both call styles reach the same switch. Arguments are read in the
 * order the client wrote them, and the input stream is released before the server method runs.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.login.CeilidhConnection;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class LoginServerAPI_Skel implements Skeleton {
   /**
    * Signatures in index order: each position is both the opnum accepted on the interface-hash
    * path and the case number in the switch, so reordering entries would send index-based calls to
    * the wrong method.
    */
   private static final Operation[] operations = new Operation[]{new Operation("boolean canRegister(com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("boolean endSession(java.lang.String)"), new Operation("com.dorrazo.cm.login.CeilidhConnection loginUser(com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("boolean logoutUser(com.dorrazo.cm.client.user.UserProfile)"), new Operation("boolean register(com.dorrazo.cm.client.user.UserProfile, java.lang.String, java.lang.String)")};
   /**
    * Index-based calls must carry exactly this value; any other value is rejected as a skeleton
    * mismatch.
    */
   private static final long interfaceHash = 3735198063129288797L;

   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
      int op;
      if (opnum < 0) {
         // a negative operation number means the method is identified by its hash
         if (hash == 6332135691511780251L) {
            op = 0;
         } else if (hash == 4944576185560123072L) {
            op = 1;
         } else if (hash == -6674962784759430081L) {
            op = 2;
         } else if (hash == 1455404484848955487L) {
            op = 3;
         } else {
            // A hash matching none of the five is refused before any argument is read.
            if (hash != -6802104680091806917L) {
               throw new UnmarshalException("invalid method hash");
            }

            op = 4;
         }
      } else {
         // Index-based calls carry the interface hash instead, so this one check covers all five
         // indices; an out-of-range index passes here and fails at the default case.
         if (hash != interfaceHash) {
            throw new SkeletonMismatchException("interface hash mismatch");
         }

         op = opnum;
      }

      // A remote object that is not a LoginServerAPI fails here with ClassCastException, before
      // any argument is read.
      LoginServerAPI api = (LoginServerAPI)remote;
      UserProfile profile;
      String argument;
      String argument2;

      switch(op) {
      case 0:
         boolean canRegister;
         try {
            // Reads the profile and then the string, the same order in which the stub's
            // canRegister writes them.
            ObjectInput in = call.getInputStream();
            profile = (UserProfile)in.readObject();
            argument = (String)in.readObject();
         } catch (IOException e) {
            // IOException and ClassNotFoundException are both reported as UnmarshalException, with
            // the cause attached.
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            // Releasing in finally frees the input stream whether or not unmarshalling succeeded,
            // and before the server method runs.
            call.releaseInputStream();
         }

         // An exception thrown by the server method propagates out of dispatch before any result
         // stream is opened.
         canRegister = api.canRegister(profile, argument);

         try {
            // getResultStream(true) marks a normal return; the boolean is written as a primitive,
            // matching readBoolean in the stub.
            call.getResultStream(true).writeBoolean(canRegister);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         String sessionArgument;
         try {
            ObjectInput in = call.getInputStream();
            sessionArgument = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         // endSession takes a single string argument and returns a boolean, handled as in
         // canRegister.
         boolean endSession = api.endSession(sessionArgument);

         try {
            call.getResultStream(true).writeBoolean(endSession);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 2:
         CeilidhConnection connection;
         try {
            ObjectInput in = call.getInputStream();
            profile = (UserProfile)in.readObject();
            argument = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         connection = api.loginUser(profile, argument);

         try {
            // loginUser returns an object, so it is serialized with writeObject; the client needs
            // the CeilidhConnection class to read it back.
            call.getResultStream(true).writeObject(connection);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 3:
         boolean logoutUser;
         try {
            ObjectInput in = call.getInputStream();
            profile = (UserProfile)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         logoutUser = api.logoutUser(profile);

         try {
            call.getResultStream(true).writeBoolean(logoutUser);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 4:
         boolean register;
         try {
            ObjectInput in = call.getInputStream();
            profile = (UserProfile)in.readObject();
            argument = (String)in.readObject();
            // register takes three arguments, and the two strings are read in the order the stub
            // writes them: password, then course.
            argument2 = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         register = api.register(profile, argument, argument2);

         try {
            call.getResultStream(true).writeBoolean(register);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      default:
         // Reached only for a non-negative index outside 0 to 4 that carried the correct interface
         // hash.
         throw new UnmarshalException("invalid method number");
      }
   }

   /**
    * Returns a copy so callers cannot reorder or replace entries in the shared static table.
    */
   public Operation[] getOperations() {
      return (Operation[])operations.clone();
   }
}
