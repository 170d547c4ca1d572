/*
 * Declares a single remote call that returns a TBrowseItem for a given UserProfile, which may fail
 * with RemoteException.
 */
package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.modules.client.TBrowseItem;

import java.rmi.RemoteException;

/**
 * Remote API for Ceilidh Server
 */
public interface remoteCeilidhServer extends java.rmi.Remote
{
  public TBrowseItem getCourseBrowseStructure(UserProfile profile) throws RemoteException;
}
