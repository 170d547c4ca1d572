/*
 * Serves lookups over the course tree to the rest of the server. It holds the current
 * SystemModule, which Init fills with every course, unit and exercise. Public queries look a
 * module up by key, cast it to the expected type and delegate to it. Text queries return the error
 * message in place of the text when the key is missing, property queries return null, and setup
 * and marking throw their own exception types. refreshBrowseStructure swaps in a complete new
 * tree, so readers never see one that is only partly built.
 */
package com.dorrazo.cm.modules;

import com.dorrazo.cm.audit.Auditable;
import com.dorrazo.cm.audit.LogWriter;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.SystemKey;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.debug.Stats;
import com.dorrazo.cm.marking.MarkingProject;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.setup.SetupActionException;

public class CourseServer implements Auditable {
	/**
	 * volatile so that threads reading without the lock see the replacement tree as soon as a
	 * refresh assigns it.
	 */
	private volatile SystemModule fSystem = new SystemModule();
	/**
	 * Creating this replaces the shared static course audit writer.
	 */
	private CourseAudit fCourseAudit = new CourseAudit();
	
	public CourseServer() {
	}


	/**
	 * Must run before any lookup; until then the system module's table is empty and every query
	 * reports the module as missing.
	 */
	public void Init() {
		fSystem.buildCourses();
	}
	
	/**
	 * Reads whatever tree is current, so during a refresh the old tree still answers.
	 */
	public TCeilidhModule getModule(Key theKey) {
		return fSystem.getModule(theKey);
	}
	
	public TBrowseItem getBrowseStructure() {
		return fSystem.getBrowseStructure();
	}

	/**
	 * This builds a whole new tree rather than updating the old one, so courses removed on disk
	 * disappear. Lookups see the old tree until the new one is built.
	 */
	public synchronized void refreshBrowseStructure() {
		SystemModule system = new SystemModule();
		system.buildCourses();
		// The reference is assigned only after the build has finished.
		fSystem = system;
	}

	public void addLogWriter(LogWriter lw) {
		fCourseAudit.addLogWriter(lw);
	}

	public LogWriter getLogWriter() {
		return fCourseAudit.getLogWriter();
	}
	
	public String getSystemMOTD() {
		try {
			// The system module registers itself under the SystemKey string, so this lookup
			// succeeds once a tree has been built.
			SystemModule sys = getSystem(new SystemKey());
			return sys.getSystemMOTD();
		 
		} catch (CourseServerException ex) {
			return ex.getMessage();
		}
	}

	public String getExerciseQuestion(Key theExercise) {
		
		try {
			Exercise ex = getExercise(theExercise);
				return ex.question();
		
		} catch (CourseServerException ex) {
			return ex.getMessage();
		}
	}
	
	public TProject setupExercise(Key theExercise, User theUser) throws SetupActionException {
		// Each call counts an attempt, followed by exactly one failure count or one success count.
		Stats.IncSet();
		
		Exercise ex	= null;
		try {
			ex = getExercise(theExercise
);
  		// The success message is logged as soon as the exercise is found, before the setup itself
  		// runs.
  		CourseAudit.log("User "+ theUser.getProfile().logName() + " has set-up " + theExercise.toString());

		} catch (CourseServerException e) {

    		CourseAudit.log1("EX:"+ theUser.getProfile().logName() + " has failed to set-up " + theExercise.toString());
			Stats.IncSet_f();
			// The CourseServerException is converted so callers only deal with
			// SetupActionException, keeping its message.
			throw new SetupActionException(e.getMessage());
			
		}
		// The success count is also taken before ex.setupExercise runs, so a SetupActionException
		// from the setup does not change it.
		Stats.IncSet_s();
		return ex.setupExercise(theUser);
	}
	
	public MarkingProject getMarkingProject(Key theExercise) throws com.dorrazo.cm.modules.CourseServerException {
		Exercise ex = null;
		
		try {
			ex = getExercise(theExercise);
			return ex.getMarkingProject();
		} catch(Exception e) {
		
			// Catching Exception here also wraps setup or cast errors, unlike the other getters,
			// which only handle a missing module.
			throw new CourseServerException("Inside CourseServerAPI.getExerciseMarker(): " + e.getMessage());
		}
	}	

	public String getCourseSummary(Key theCourse) {
					
		try {
			Course cse = getCourse(theCourse);
			return cse.getSummary();
		} catch(CourseServerException ex) {
			return ex.getMessage();
		}
	}

	public String getCourseNotes(Key theCourse) {
					
		try {
			Course cse = getCourse(theCourse);
			return cse.getNotes();
		} catch(CourseServerException ex) {
			return ex.getMessage();
		}
	}
	
	public String getCourseMOTD(Key theCourse) {
				
		try {
			Course cse = getCourse(theCourse);
			return cse.getMOTD();
		} catch(CourseServerException ex) {
			return ex.getMessage();
		}
	}
		
	public String getUnitNotes(Key theUnit) {
					
		try {
			Unit unit = getUnit(theUnit);
			return unit.getNotes();
		} catch(CourseServerException ex) {
			return ex.getMessage();
		}
	}
		
	public String getUnitSummary(Key theUnit) {
					
		try {
			Unit unit = getUnit(theUnit);
			return unit.getSummary();
		} catch(CourseServerException ex) {
			return ex.getMessage();
		}
	}

	public ModuleProperties getCourseProperties(Key theCourse) {
				
		try {
			Course cse = getCourse(theCourse);
			return cse.getProperties();
		} catch(CourseServerException ex) {
			// A missing course gives null rather than a message, so callers must check for null.
			return null;
		}
	}
		
	public ModuleProperties getExerciseProperties(Key theExercise) {
				
		try {
			Exercise e = getExercise(theExercise);
			return e.getProperties();
		} catch(CourseServerException ex) {
			return null;
		}
	}
	
	private Exercise getExercise(Key exerciseKey) throws CourseServerException {
		// The cast assumes the key names an exercise; a key for another module type raises
		// ClassCastException, not CourseServerException.
		Exercise ex = (Exercise)getModule(exerciseKey);
		if(ex == null) {
			throw new CourseServerException("CourseServer: no such exercise" + exerciseKey.toString());
		}
		
		return ex;
	}
	
	private Unit getUnit(Key unitKey) throws CourseServerException {
		Unit unit = (Unit)getModule(unitKey);
		
		if(unit == null) {
			throw new CourseServerException("CourseServer: no such unit" + unitKey.toString());
		}
		
		return unit;
	}

	private Course getCourse(Key courseKey) throws CourseServerException {
		Course cse = (Course)getModule(courseKey);
		
		if(cse == null) {
			throw new CourseServerException("CourseServer: no such cse" + courseKey.toString());
		}
		
		return cse;	
	}


	private SystemModule getSystem(Key systemKey) throws CourseServerException {
		SystemModule sys = (SystemModule)getModule(systemKey);
		
		if(sys == null) {
			throw new CourseServerException("CourseServer: unable to get system module:" + systemKey.toString());
		}
		
		return sys;
	}


}
