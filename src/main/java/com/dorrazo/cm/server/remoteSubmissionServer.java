package com.dorrazo.cm.server;

import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.client.user.UserProfile;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.project.Submission;
import com.dorrazo.cm.marking.MarkingException;
import com.dorrazo.cm.submit.SubmissionException;
import com.dorrazo.cm.submit.TSubmissionReceipt;

import java.rmi.RemoteException;

/**
 * Remote API for Submission Server
 */
public interface remoteSubmissionServer extends java.rmi.Remote
{
    /** submit the given exercise and return its submission receipt */
    public TSubmissionReceipt
        submitExercise(Key exercise, Submission submission)
        throws RemoteException, MarkingException, SubmissionException;
    
    /** generate the submission receipt for the given exercise */
    public TSubmissionReceipt
        getReceipt4Exercise(Key exercise, UserProfile profile, String session) 
        throws RemoteException, SecurityCheckException, ArchivingRetrievalException;

    /** generate the submission receipt for the given unit */
    public TSubmissionReceipt
        getReceipt4Unit(Key unit, UserProfile profile, String session) 
        throws RemoteException, SecurityCheckException, ArchivingRetrievalException;

    /** generate the submission receipt for the given course */
    public TSubmissionReceipt
        getReceipt4Course(Key course, UserProfile profile, String session) 
        throws RemoteException, SecurityCheckException, ArchivingRetrievalException;

    /** return the number of submission tries for the given Module */
    public int 
        getSubmissionTries(UserProfile profile, Key module, String session)
        throws RemoteException, SecurityCheckException, ArchivingRetrievalException;
}
