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
   private static final Operation[] operations = new Operation[]{new Operation("boolean canRegister(com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("boolean endSession(java.lang.String)"), new Operation("com.dorrazo.cm.login.CeilidhConnection loginUser(com.dorrazo.cm.client.user.UserProfile, java.lang.String)"), new Operation("boolean logoutUser(com.dorrazo.cm.client.user.UserProfile)"), new Operation("boolean register(com.dorrazo.cm.client.user.UserProfile, java.lang.String, java.lang.String)")};
   private static final long interfaceHash = 3735198063129288797L;
   private static final long serialVersionUID = 2L;
   private static boolean useNewInvoke;
   private static Method $method_canRegister_0;
   private static Method $method_endSession_1;
   private static Method $method_loginUser_2;
   private static Method $method_logoutUser_3;
   private static Method $method_register_4;
   static Class class$java$rmi$server$RemoteRef;
   static Class class$java$rmi$Remote;
   static Class class$java$lang$reflect$Method;
   static Class array$Ljava$lang$Object;
   static Class class$com$ltr$cm$server$remoteLoginServer;
   static Class class$com$ltr$cm$client$user$UserProfile;
   static Class class$java$lang$String;

   public LoginServerAPI_Stub() {
   }

   public LoginServerAPI_Stub(RemoteRef ref) {
      super(ref);
   }

   public boolean canRegister(UserProfile profile, String argument) throws LoginException, RemoteException {
      try {
         boolean retVal;
         if (useNewInvoke) {
            Object result = this.ref.invoke(this, $method_canRegister_0, new Object[]{profile, argument}, 6332135691511780251L);
            boolean value = (Boolean)result;
            retVal = value;
            return retVal;
         }

         RemoteCall call = this.ref.newCall(this, operations, 0, 3735198063129288797L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(profile);
            out.writeObject(argument);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         boolean readValue;
         try {
            readValue = call.getInputStream().readBoolean();
            retVal = readValue;
            return retVal;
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

   public boolean endSession(String argument) throws RemoteException {
      try {
         boolean retVal;
         if (useNewInvoke) {
            Object result = this.ref.invoke(this, $method_endSession_1, new Object[]{argument}, 4944576185560123072L);
            boolean value = (Boolean)result;
            retVal = value;
            return retVal;
         }

         RemoteCall call = this.ref.newCall(this, operations, 1, 3735198063129288797L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(argument);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         boolean readValue;
         try {
            readValue = call.getInputStream().readBoolean();
            retVal = readValue;
            return retVal;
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

   public CeilidhConnection loginUser(UserProfile profile, String argument) throws LoginException, RemoteException {
      try {
         CeilidhConnection retVal;
         if (useNewInvoke) {
            Object result = this.ref.invoke(this, $method_loginUser_2, new Object[]{profile, argument}, -6674962784759430081L);
            CeilidhConnection value = (CeilidhConnection)result;
            retVal = value;
            return retVal;
         }

         RemoteCall call = this.ref.newCall(this, operations, 2, 3735198063129288797L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(profile);
            out.writeObject(argument);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         try {
            CeilidhConnection readValue = (CeilidhConnection)call.getInputStream().readObject();
            retVal = readValue;
            return retVal;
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

   public boolean logoutUser(UserProfile profile) throws RemoteException {
      try {
         boolean retVal;
         if (useNewInvoke) {
            Object result = this.ref.invoke(this, $method_logoutUser_3, new Object[]{profile}, 1455404484848955487L);
            boolean value = (Boolean)result;
            retVal = value;
            return retVal;
         }

         RemoteCall call = this.ref.newCall(this, operations, 3, 3735198063129288797L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(profile);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         boolean readValue;
         try {
            readValue = call.getInputStream().readBoolean();
            retVal = readValue;
            return retVal;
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

   public boolean register(UserProfile profile, String argument, String argument2) throws LoginException, RemoteException {
      try {
         boolean retVal;
         if (useNewInvoke) {
            Object result = this.ref.invoke(this, $method_register_4, new Object[]{profile, argument, argument2}, -6802104680091806917L);
            boolean value = (Boolean)result;
            retVal = value;
            return retVal;
         }

         RemoteCall call = this.ref.newCall(this, operations, 4, 3735198063129288797L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(profile);
            out.writeObject(argument);
            out.writeObject(argument2);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         boolean readValue;
         try {
            readValue = call.getInputStream().readBoolean();
            retVal = readValue;
            return retVal;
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

   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      try {
         // the reflective invoke is only available with the newer RMI stub protocol
         Class type = class$java$rmi$server$RemoteRef != null ? class$java$rmi$server$RemoteRef : (class$java$rmi$server$RemoteRef = class$("java.rmi.server.RemoteRef"));
         Class[] paramTypes = new Class[4];
         paramTypes[0] = class$java$rmi$Remote != null ? class$java$rmi$Remote : (class$java$rmi$Remote = class$("java.rmi.Remote"));
         paramTypes[1] = class$java$lang$reflect$Method != null ? class$java$lang$reflect$Method : (class$java$lang$reflect$Method = class$("java.lang.reflect.Method"));
         paramTypes[2] = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"));
         paramTypes[3] = Long.TYPE;
         type.getMethod("invoke", paramTypes);
         useNewInvoke = true;
         type = class$com$ltr$cm$server$remoteLoginServer != null ? class$com$ltr$cm$server$remoteLoginServer : (class$com$ltr$cm$server$remoteLoginServer = class$("com.dorrazo.cm.server.remoteLoginServer"));
         paramTypes = new Class[2];
         paramTypes[0] = class$com$ltr$cm$client$user$UserProfile != null ? class$com$ltr$cm$client$user$UserProfile : (class$com$ltr$cm$client$user$UserProfile = class$("com.dorrazo.cm.client.user.UserProfile"));
         paramTypes[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"));
         $method_canRegister_0 = type.getMethod("canRegister", paramTypes);
         type = class$com$ltr$cm$server$remoteLoginServer != null ? class$com$ltr$cm$server$remoteLoginServer : (class$com$ltr$cm$server$remoteLoginServer = class$("com.dorrazo.cm.server.remoteLoginServer"));
         paramTypes = new Class[1];
         paramTypes[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"));
         $method_endSession_1 = type.getMethod("endSession", paramTypes);
         type = class$com$ltr$cm$server$remoteLoginServer != null ? class$com$ltr$cm$server$remoteLoginServer : (class$com$ltr$cm$server$remoteLoginServer = class$("com.dorrazo.cm.server.remoteLoginServer"));
         paramTypes = new Class[2];
         paramTypes[0] = class$com$ltr$cm$client$user$UserProfile != null ? class$com$ltr$cm$client$user$UserProfile : (class$com$ltr$cm$client$user$UserProfile = class$("com.dorrazo.cm.client.user.UserProfile"));
         paramTypes[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"));
         $method_loginUser_2 = type.getMethod("loginUser", paramTypes);
         type = class$com$ltr$cm$server$remoteLoginServer != null ? class$com$ltr$cm$server$remoteLoginServer : (class$com$ltr$cm$server$remoteLoginServer = class$("com.dorrazo.cm.server.remoteLoginServer"));
         paramTypes = new Class[1];
         paramTypes[0] = class$com$ltr$cm$client$user$UserProfile != null ? class$com$ltr$cm$client$user$UserProfile : (class$com$ltr$cm$client$user$UserProfile = class$("com.dorrazo.cm.client.user.UserProfile"));
         $method_logoutUser_3 = type.getMethod("logoutUser", paramTypes);
         type = class$com$ltr$cm$server$remoteLoginServer != null ? class$com$ltr$cm$server$remoteLoginServer : (class$com$ltr$cm$server$remoteLoginServer = class$("com.dorrazo.cm.server.remoteLoginServer"));
         paramTypes = new Class[3];
         paramTypes[0] = class$com$ltr$cm$client$user$UserProfile != null ? class$com$ltr$cm$client$user$UserProfile : (class$com$ltr$cm$client$user$UserProfile = class$("com.dorrazo.cm.client.user.UserProfile"));
         paramTypes[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"));
         paramTypes[2] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"));
         $method_register_4 = type.getMethod("register", paramTypes);
      } catch (NoSuchMethodException e) {
         useNewInvoke = false;
      }

   }
}
