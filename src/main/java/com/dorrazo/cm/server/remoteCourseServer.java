package com.dorrazo.cm.server;

import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.setup.SetupActionException;

import java.rmi.RemoteException;

/**
 * Remote API for Course Server
 */
public interface remoteCourseServer extends java.rmi.Remote
{
    /** Return the system wide message of the day */
    public String getSystemMOTD() throws RemoteException;
    
    /** get the question text of an Exercise */
    public String getExerciseQuestion(Key exercise) throws RemoteException;
    
    /**
     * Returns a TProject for the given exercise and user. Setup failures surface as
     * SetupActionException and transport failures as RemoteException.
     */
    public TProject setupExercise(Key exercise, User user) 
        throws RemoteException, SetupActionException;
    
    /** get the notes text of a week/course */
    public String getCourseNotes(Key course) throws RemoteException;
    
    /** get the html summary text of a Course */
    public String getCourseSummary(Key course) throws RemoteException;
    
    /** get the message of the day of a week/course */
    public String getCourseMOTD(Key course) throws RemoteException;

    /** get the notes text of a unit */
    public String getUnitNotes(Key unit) throws RemoteException;
    
    /** get the html summary text of a Unit */
    public String getUnitSummary(Key unit) throws RemoteException;
    
    /** return a copy of the properties of the course */
    public ModuleProperties getCourseProperties(Key course) 
	throws RemoteException;
    
    /** return a copy of the properties of the exercise */
    public ModuleProperties getExerciseProperties(Key exercise) 
	throws RemoteException;
}
