/*
 * Server-side RMI skeleton for the submission service. It resolves an operation from a method
 * hash, or from an index checked against the interface hash. It then unmarshals that operation's
 * arguments in write order, releases the input stream, calls the SubmissionServerAPI object, and
 * marshals the result as a normal return. The three receipt lookups share one argument shape: a
 * Key, a UserProfile and a string. The tries count reads the profile before the key, and
 * submitExercise reads a Key and a Submission. Receipts are written with writeObject, and the
 * count with writeInt.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.project.Submission;
import com.dorrazo.cm.submit.TSubmissionReceipt;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class SubmissionServerAPI_Skel implements Skeleton {
   /**
    * Signatures in index order; dispatch case numbers and incoming indices refer to these
    * positions.
    */
   private static final Operation[] operations = new Operation[]{new Operation("com.dorrazo.cm.submit.TSubmissionReceipt getReceipt4Course(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("com.dorrazo.cm.submit.TSubmissionReceipt getReceipt4Exercise(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("com.dorrazo.cm.submit.TSubmissionReceipt getReceipt4Unit(com.dorrazo.cm.common.Key, com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("int getSubmissionTries(com.dorrazo.cm.client.user.UserProfile, com.dorrazo.cm.common.Key, java.lang.String)"), new Operation("com.dorrazo.cm.submit.TSubmissionReceipt submitExercise(com.dorrazo.cm.common.Key, com.dorrazo.cm.common.project.Submission)")};
   /**
    * Only index-based calls carrying exactly this value are dispatched.
    */
   private static final long interfaceHash = 211179823678148447L;

   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
      int op;
      if (opnum < 0) {
         // a negative operation number means the method is identified by its hash
         if (hash == -4517293499497797475L) {
            op = 0;
         } else if (hash == -5581200194272124379L) {
            op = 1;
         } else if (hash == -9179208975490558393L) {
            op = 2;
         } else if (hash == 6275243210365894562L) {
            op = 3;
         } else {
            // An unknown hash is refused before any stream is touched.
            if (hash != 6115077299338885773L) {
               throw new UnmarshalException("invalid method hash");
            }

            op = 4;
         }
      } else {
         // For index-based calls, one interface hash guards all five operations; an index above 4
         // passes this check and is rejected at the default case.
         if (hash != interfaceHash) {
            throw new SkeletonMismatchException("interface hash mismatch");
         }

         op = opnum;
      }

      // A remote object of another type fails here with ClassCastException, before any argument is
      // read.
      SubmissionServerAPI api = (SubmissionServerAPI)remote;
      Key key;
      UserProfile profile;
      String argument;

      switch(op) {
      case 0:
         TSubmissionReceipt courseReceipt;
         try {
            // Reads key, then profile, then string; the order must match the order in which the
            // caller wrote them, or the casts fail.
            ObjectInput in = call.getInputStream();
            key = (Key)in.readObject();
            profile = (UserProfile)in.readObject();
            argument = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            // Released in finally, so the stream is freed on both success and unmarshalling
            // failure, before the server method runs.
            call.releaseInputStream();
         }

         // An exception from the server method propagates out of dispatch without any result being
         // written.
         courseReceipt = api.getReceipt4Course(key, profile, argument);

         try {
            // The receipt is serialized, so a receipt that cannot be serialized raises an
            // IOException here, which is reported as MarshalException.
            call.getResultStream(true).writeObject(courseReceipt);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         TSubmissionReceipt exerciseReceipt;
         try {
            ObjectInput in = call.getInputStream();
            key = (Key)in.readObject();
            profile = (UserProfile)in.readObject();
            argument = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         exerciseReceipt = api.getReceipt4Exercise(key, profile, argument);

         try {
            call.getResultStream(true).writeObject(exerciseReceipt);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 2:
         TSubmissionReceipt unitReceipt;
         try {
            ObjectInput in = call.getInputStream();
            key = (Key)in.readObject();
            profile = (UserProfile)in.readObject();
            argument = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         // Same argument shape as the two cases above, but routed to the unit-level receipt.
         unitReceipt = api.getReceipt4Unit(key, profile, argument);

         try {
            call.getResultStream(true).writeObject(unitReceipt);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 3:
         int submissionTries;
         try {
            ObjectInput in = call.getInputStream();
            // Unlike the receipt cases, this signature lists the profile before the key, so
            // reading them in the other order would fail the casts.
            profile = (UserProfile)in.readObject();
            key = (Key)in.readObject();
            argument = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         submissionTries = api.getSubmissionTries(profile, key, argument);

         try {
            // The count is written as a primitive int rather than as an object.
            call.getResultStream(true).writeInt(submissionTries);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 4:
         TSubmissionReceipt receipt;
         Key submitKey;
         Submission submission;
         try {
            ObjectInput in = call.getInputStream();
            // submitExercise uses its own Key and Submission locals because its signature differs
            // from the other four.
            submitKey = (Key)in.readObject();
            submission = (Submission)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         // The receipt from the server is written back the same way as the lookup receipts.
         receipt = api.submitExercise(submitKey, submission);

         try {
            call.getResultStream(true).writeObject(receipt);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      default:
         // Reached only for a non-negative index outside 0 to 4 that carried the right interface
         // hash.
         throw new UnmarshalException("invalid method number");
      }
   }

   /**
    * Hands out a copy, so callers cannot reorder or replace entries in the shared static table.
    */
   public Operation[] getOperations() {
      return (Operation[])operations.clone();
   }
}
