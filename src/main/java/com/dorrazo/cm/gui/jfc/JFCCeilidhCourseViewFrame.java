/*
 * Provides the main client window: a tree of courses, units and exercises on the left, a notes
 * view on the right, toolbar and menus above, and a status bar below. The constructor builds the
 * components, and buildTree turns the nested browse items into tree nodes that carry those items.
 * Selecting a node runs handleTreeView, which stores the item in tbI and turns the course, unit or
 * exercise buttons on by key depth. SymAction sends each button and menu item to a handler that
 * casts tbI to the kind of item it expects. The client, project manager and polling thread are
 * static, so every instance shares them, and fgTheClient must be set before construction.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.client.CeilidhClient;
import com.dorrazo.cm.client.ExerciseClient;
import com.dorrazo.cm.client.RunClient;
import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.common.ModuleProperties;
import com.dorrazo.cm.common.project.TProject;
import com.dorrazo.cm.common.project.TProjectManager;
import com.dorrazo.cm.login.CeilidhConnection;
import com.dorrazo.cm.main.CeilidhConfig;
import com.dorrazo.cm.marking.MarkingException;
import com.dorrazo.cm.marking.TMarkingResult;
import com.dorrazo.cm.modules.client.CourseBrowseItem;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;
import com.dorrazo.cm.modules.client.SystemBrowseItem;
import com.dorrazo.cm.modules.client.TBrowseItem;
import com.dorrazo.cm.modules.client.UnitBrowseItem;
import com.dorrazo.cm.server.SecurityCheckException;
import com.dorrazo.cm.server.remoteLoginServer;
import com.dorrazo.cm.setup.SetupActionException;
import com.dorrazo.cm.submit.SubmissionException;
import com.dorrazo.cm.submit.TSubmissionReceipt;
import com.dorrazo.cm.utils.Common;
import com.dorrazo.daidalos.theseus.Theseus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Tree selections arrive through valueChanged. Option changes from the JFCClientProperties
 * instance arrive through updateProperty once the constructor registers this frame as its
 * listener.
 */
public class JFCCeilidhCourseViewFrame extends JFrame implements TreeSelectionListener, PropertyListener{
	/**
	 * The constructor replaces this at its end with a new instance that has this frame registered
	 * as listener. The options dialog and the preference file methods work on whichever instance
	 * is current.
	 */
	private JFCClientProperties jfcprops = new JFCClientProperties();
	
    /**
     * Label colours: kSELECTEDCOLOR while the pointer is over a button, kDISABLEDCOLOR when its
     * group is turned off, and kENABLEDCOLOR otherwise, including after the pointer leaves.
     */
    private static final Color kSELECTEDCOLOR = Color.magenta;
    private static final Color kDISABLEDCOLOR = Color.gray;
    private static final Color kENABLEDCOLOR = Color.black;

    //SystemBrowseItem 
    private TBrowseItem fSystemBrowser;
        
    /**
     * Root browse item given to the constructor; its children are the courses. buildTree reassigns
     * fUnitBrowser and fExerciseBrowser inside its loops, and afterwards they keep whatever the
     * last iteration fetched.
     */
    private TBrowseItem fCourseBrowser; // browserItem
    private TBrowseItem fUnitBrowser; // browserItem
    private TBrowseItem fExerciseBrowser; // browserItem
    
    /**
     * Key parts of the most recent selection, used here in the status-bar texts. Choosing a course
     * leaves currUnit and currExercise at their earlier values, and choosing a unit leaves
     * currExercise.
     */
    public String currCourse;
    public String currUnit;
    public String currExercise;
    
    /**
     * Browse item of the current selection, set by handleTreeView and, at start-up, by buildTree
     * to the first course. Handlers cast it to CourseBrowseItem, UnitBrowseItem or
     * ExerciseBrowseItem, so each relies on a selection of that depth having turned its button
     * group on.
     */
    public TBrowseItem tbI; 
    /**
     * Parts of tbI's key. Their count (1, 2 or 3) tells handleTreeView whether a course, a unit or
     * an exercise was picked.
     */
    private String[] tbIstrArr;
    
    /**
     * Static, and not assigned in this class. The constructor reads the exercise client from it
     * and the preference methods read the work area from it, so it must be set before the first
     * frame is built.
     */
    protected static CeilidhClient fgTheClient;  
    /**
     * Taken from fgTheClient in the constructor. Every exercise action uses it to set up, run or
     * submit an exercise and to fetch marks.
     */
    public static ExerciseClient fgExerciseClient;
    /**
     * Development environment of the selected exercise. setupProjectManager fetches it from the
     * project manager, and launchDevelopEnv replaces it when closedByDevelopEnv reports true. It
     * is null until an exercise has been selected.
     */
    private static TDevelopEnv fgDevelopEnv;
    /**
     * Null until the first exercise selection; setupProjectManager replaces it on each later one.
     * It supplies the project, the skeleton name and the executable path used by the submit, marks
     * and run actions.
     */
    public static TProjectManager fgProjectManager = null;
    /**
     * Properties of the last selected exercise. They give the model solution name when an existing
     * setup is overwritten, and the Theseus library name.
     */
    private ModuleProperties fProperties;
    ExerciseBrowseItem e;
   
    /**
     * Stored by attachServerConnection. endSession uses both fields, so that call has to come
     * first.
     */
    remoteLoginServer fTheLoginServer;
	CeilidhConnection fTheConnection;
	
    /**
     * Look-and-feel classes that updateProperty chooses for the values metal, motif and windows.
     */
    static String metalClassName = "javax.swing.plaf.metal.MetalLookAndFeel";
	static String motifClassName = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
	static String windowsClassName = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel"; 
	
	
    /*
     * this is a thread to check for the existence of the exercise executable
     */    
    private static CExThread checkExThread = null; // initialised in handleTreeView():
    
    /**
     * theseus_open is set whenever Theseus is launched, and nothing in this class clears it.
     * Together with previousPath it makes a second request for the same exercise re-show the
     * existing Theseus frame.
     */
    private static boolean theseus_open = false;
    private static Theseus fTheseus = null;
    
    /**
     * Applies the named look and feel. A failure is only printed, and the component trees are
     * refreshed either way.
     */
    public void changeLookTo(String cName){
		try {
			UIManager.setLookAndFeel(cName);
		}
		catch (Exception e) {
			System.out.println("Could not change look and feel");
		}
		// Components already built keep their old UI delegates until updateComponentTreeUI
		// replaces them; validate and repaint then redraw the frame with the new sizes.
		SwingUtilities.updateComponentTreeUI(this);
		this.validate();
		this.repaint();
		// Non-null only while the options dialog is being shown from optionsButton_Clicked.
		if (fOptDialog != null){
			// The modal options dialog is on screen while the change is made, so it is restyled
			// together with the frame.
			SwingUtilities.updateComponentTreeUI(fOptDialog);
			fOptDialog.validate();
			fOptDialog.repaint();
		}
	}
    
    /*
     * changes the contents of the notesArea according to the TextView preference,
     * to TextualArea
     */
    public void setTextNotesArea(){
		// Returns early when the right side is empty or already a TextualArea. Choosing the view
		// type that is already in place therefore keeps the existing component and its text
		// untouched.
		Component comp = corePanel.getRightComponent();
		if (comp == null || comp instanceof TextualArea)
			return;
		// The text is carried over so the swap does not blank the page being read.
		String prevText = notesArea.getText();
		notesArea = new TextualArea();
		corePanel.setRightComponent((Component) notesArea);
		notesArea.setText(prevText);
		// validate makes the split pane lay out the new component; repaint then draws it.
		corePanel.validate();
		corePanel.repaint();
	}
    
    /*
     * changes the contents of the notesArea according to the TextView preference,
     * to HtmlArea
     */
	public void setHtmlNotesArea(){
		// Same swap as setTextNotesArea, toward HtmlArea. The text is passed on unchanged, so
		// plain text reaches the HTML view as it stands.
		Component comp = corePanel.getRightComponent();
		if (comp == null || comp instanceof HtmlArea)
			return;
		String prevText = notesArea.getText();
		notesArea = new HtmlArea();
		corePanel.setRightComponent((Component) notesArea);
		notesArea.setText(prevText);
		corePanel.validate();
		corePanel.repaint();
	}
	
    /**
     * Saves the preferences, asks the login server to end the session for its key, then exits the
     * JVM with status 0 whatever the server answered. attachServerConnection must have set
     * fTheConnection and fTheLoginServer.
     */
    protected void endSession() {
    	// Save user preferences
		saveClientPreferences();
    	String sessionKey = fTheConnection.getSessionKey();
    	try {
			// A true reply adds a timestamp to the exit line; false only changes the message.
			if (fTheLoginServer.endSession(sessionKey))
				System.out.println("Exiting CourseMaster at :" + Common.getCurrentTimeStamp());
			else 
				System.out.println("Exiting CourseMaster");
		} catch (RemoteException re) {
			System.out.println("Remote Exception while exiting CourseMaster");
		}
		// Reached after a RemoteException too, so a failing server call does not keep the client
		// running.
		System.exit(0);
    }
    
    /**
     * Must run before endSession, which reads the session key from the connection and then calls
     * the server.
     */
    protected void attachServerConnection(remoteLoginServer LSAPI, CeilidhConnection connection) {
      	fTheLoginServer = LSAPI;
    	fTheConnection = connection;
    }
    
    
    /**
     * Locks the window during a long action. It disables every menu and the system buttons, greys
     * their labels and hides all three exercise button levels, then shows the wait cursor. The
     * course and unit buttons keep their state.
     */
    void setWaitCursor() {
    	// disable all parts
    	systemMenu.setEnabled(false);
    	courseMenu.setEnabled(false);	
    	unitMenu.setEnabled(false);	
    	exerciseMenu.setEnabled(false);
    	helpMenu.setEnabled(false);	
		systemLBL.setForeground(kDISABLEDCOLOR);
    	exitButton.disable();
    	exitLBL.setForeground(kDISABLEDCOLOR);
    	optionsButton.disable();
    	optionsLBL.setForeground(kDISABLEDCOLOR);
    	
    	// hide all the buttons of all levels!
    	HideExerciseLevel1Buttons();
    	hideExerciseLevel2Buttons();
    	hideExerciseLevel3Buttons();
		// set cursor
     	setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }
    
    /**
     * Reverses setWaitCursor, but turns on every menu and all three exercise levels whatever the
     * current selection is. While the polling thread is armed, it resets the third level from the
     * executable file on its next pass.
     */
    void setDefaultCursor() {
    	// enable all parts
    	systemMenu.setEnabled(true);
    	courseMenu.setEnabled(true);	
    	unitMenu.setEnabled(true);	
    	exerciseMenu.setEnabled(true);
    	helpMenu.setEnabled(true);	
    	systemLBL.setForeground(kENABLEDCOLOR);
    	exitButton.enable();
    	exitLBL.setForeground(kENABLEDCOLOR);
    	optionsButton.enable();
    	optionsLBL.setForeground(kENABLEDCOLOR);
    	
    	// show all the buttons of all levels!!
    	ShowExerciseLevel1Buttons();
    	showExerciseLevel2Buttons();
    	showExerciseLevel3Buttons();
    	// set cursor
    	this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    //button ... clicked Events
   
    void viewMOTDButton_Clicked(java.awt.event.ActionEvent event) {
    	try {
    		displayCourseMOTD();
    	} catch (RemoteException re) {
    		System.out.println("Attention!! RemoteException on" + re.getMessage());
    		new GeneralExceptionDialog(this,"Remote Exception", true, re.getMessage()).show();
    	}
    }
   
    void viewNotesButton_Clicked(java.awt.event.ActionEvent event) {
    	try {
    		displayCourseNotes();
    	} catch (RemoteException re) {
    		System.out.println("Attention!! RemoteException on" + re.getMessage());
    		new GeneralExceptionDialog(this,"Remote Exception", true, re.getMessage()).show();
    	}
    }
   
    /**
     * This handler and the test data, develop, run and run-against-test-data handlers below
     * delegate with no extra handling of their own.
     */
    void setupExButton_Clicked(java.awt.event.ActionEvent event) {
    	setupExercise();
    }
   
    void viewExQuestionButton_Clicked(java.awt.event.ActionEvent event) {
    	try {
    		displayExerciseQuestion();
    	} catch (RemoteException re) {
    		System.out.println("Attention!! RemoteException on" + re.getMessage());
    		new GeneralExceptionDialog(this,"Remote Exception", true, re.getMessage()).show();
    	}
    }
   
    void viewExTDButton_Clicked(java.awt.event.ActionEvent event) {
    	viewTestData();
    }

    void developExButton_Clicked(java.awt.event.ActionEvent event) {
    	launchDevelopEnv();
    }

    void runExButton_Clicked(java.awt.event.ActionEvent event) {
    	runInteractively();
	}
    
    void runExTDButton_Clicked(java.awt.event.ActionEvent event) {
    	runAgainstTestData();
	}
     
    /**
     * Only opens the modal confirmation dialog. A SubmissionException raised while the dialog is
     * built or shown restores the default cursor and is reported.
     */
    void submitExButton_Clicked(java.awt.event.ActionEvent event) {
    	try {
    		new ConfirmSubmissionDialog(this, true).show();
		} catch (SubmissionException ex) {
			setDefaultCursor();
			new GeneralExceptionDialog(this,"Submission Exception", true, ex.getMessage()).show();
		}
	}
     
    /**
     * Submits the selected exercise once the user confirms. It refreshes the project's file list,
     * checks that the executable named by the project manager still exists, and only then calls
     * submitExercise. With CeilidhConfig.kTMR set, which the constructor does, the marking result
     * opens in a JFCMarkResultTree. Each branch restores the default cursor.
     */
    void continueSubmission() {
	    setWaitCursor();
    	// The fill comes first so that the project read on the next line reflects it.
    	fgProjectManager.fillProjectFiles();
    	TProject theProject= fgProjectManager.getProject();
		try {
	    	File executable = new File(fgProjectManager.getExecutable());
	    	// A missing executable skips the submission and asks the user to compile again.
	    	if (executable.exists()) {
	    		// The cast assumes an exercise is selected, which holds while handleTreeView has
	    		// the third exercise level turned on.
	    		TSubmissionReceipt subr = fgExerciseClient.submitExercise((ExerciseBrowseItem)tbI, theProject);
				// visualise results
				if (CeilidhConfig.kTMR) {
					String title = fgExerciseClient.getTitle((ExerciseBrowseItem)tbI, theProject);
	    			TMarkingResult tmr  = subr.getMarkingResult();
	    			new JFCMarkResultTree(title, tmr);
				}
	    	setDefaultCursor();
	    	} else {
	    		setDefaultCursor();
	    		// inform user that executable has been deleted
	    		String	msg[] = {"Cannot locate the executable solution!", 
	    					"Please compile your source again."};
				JOptionPane.showMessageDialog(this, 
										msg, Common.getNameAndVersion(), 
										JOptionPane.ERROR_MESSAGE);
	    	}
		} catch (MarkingException ex) {
			setDefaultCursor();
			new GeneralExceptionDialog(this,"Marking Exception", true, ex.getMessage()).show();
		} catch (SubmissionException se) {
			setDefaultCursor();
			// The exception message picks the dialog. Text containing Maximum means the submission
			// limit was reached. Text containing CLOSED or Late, for example Late submission
			// refused, means the exercise is closed. Any other message goes to a general dialog.
			if (se.getMessage().indexOf("Maximum") >= 0) {
									// inform user that number of submissions exceeded.
				String	msg[] = {"Cannot submit this exercise!", 
						 					"Maximum number of submitions reached."};
				JOptionPane.showMessageDialog(this, 
										msg, Common.getNameAndVersion(), 
										JOptionPane.ERROR_MESSAGE);	
			} else if ((se.getMessage().indexOf("CLOSED") >= 0) 
									|| (se.getMessage().indexOf("Late") >= 0)) {
						// inform user that exercise is closed!
				String	msg[] = {"Cannot submit this exercise!", 
									"This exercise is CLOSED."};
				JOptionPane.showMessageDialog(this, 
										msg, Common.getNameAndVersion(), 
										JOptionPane.ERROR_MESSAGE);									
			} else {
				new GeneralExceptionDialog(this,"Submission Exception", true, se.getMessage()).show();
			}
		} catch (RemoteException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
   			new GeneralExceptionDialog(this,"Remote Exception", true, ex.getMessage()).show();
		}
		// Final restore for the success path; after an error branch it repeats a restore already
		// made.
		setDefaultCursor();
   }
     
   /**
    * Fetches the marks of the last submission of the selected exercise. The project is filled
    * first because getSubmittedTitle takes it to build the title of the mark tree.
    * SubmissionException and ArchivingRetrievalException both produce the same
    * no-previous-submission message.
    */
   void viewExMarksButton_Clicked(java.awt.event.ActionEvent event) {
   	setWaitCursor();
   	fgProjectManager.fillProjectFiles();
   	TProject theProject= fgProjectManager.getProject();
   	TSubmissionReceipt subr = null;
		try {
			// viewMarks takes only the browse item; the project is used only for the title below.
			subr = fgExerciseClient.viewMarks((ExerciseBrowseItem)tbI);
	    	// visualise results
			if (CeilidhConfig.kTMR) {
				String title = fgExerciseClient.getSubmittedTitle((ExerciseBrowseItem)tbI, theProject);
	    		TMarkingResult tmr  = subr.getMarkingResult();
	    		new JFCMarkResultTree(title, tmr);
	    	}
		} catch (MarkingException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
			new GeneralExceptionDialog(this,"Marking Exception", true, ex.getMessage()).show();
		} catch (SubmissionException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
			// inform user that no previous submission can be located
			String	msg[] = {"Cannot locate a previous submission.", 
								"No marks to be viewed!"};
    		JOptionPane.showMessageDialog(this, 
    								msg, Common.getNameAndVersion(), 
   							    	JOptionPane.ERROR_MESSAGE);	
		} catch (ArchivingRetrievalException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
			// inform user that no previous submission can be located
			String	msg[] = {"Cannot locate a previous submission.", 
									"No marks to be viewed!"};
    		JOptionPane.showMessageDialog(this, 
    								msg, Common.getNameAndVersion(), 
   							   		JOptionPane.ERROR_MESSAGE);	
		} catch (SecurityCheckException se) {
				setDefaultCursor();
				System.out.println(se.getMessage());
				new GeneralExceptionDialog(this,"Security Exception", true, se.getMessage()).show();
		} catch (RemoteException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
   			new GeneralExceptionDialog(this,"Remote Exception", true, ex.getMessage()).show();
		}
		setDefaultCursor();
   }
     
   void exitButton_Clicked(java.awt.event.ActionEvent event) {
   		new QuitDialog(this, true).show();
   }
    
   /**
    * Holds the options dialog only while optionsButton_Clicked is showing it, so that changeLookTo
    * can restyle it.
    */
   private OptionsDialog fOptDialog = null;
   
   	/**
   	 * The dialog is modal, so show blocks until it closes and the field is cleared afterwards. The
   	 * miOptions menu item reaches this method too.
   	 */
   	void optionsButton_Clicked(java.awt.event.ActionEvent event) {
   		fOptDialog = new OptionsDialog(this, "Options", true, jfcprops);
   		fOptDialog.show();
   		fOptDialog = null;
	}
   
   	void viewSummaryButton_Clicked(java.awt.event.ActionEvent event) {
   		try {
   			displayCourseSummary();
   		} catch (RemoteException re) {
    		System.out.println("Attention!! RemoteException on" + re.getMessage());
    		new GeneralExceptionDialog(this,"Remote Exception", true, re.getMessage()).show();
    	}
   	}
   
   	void unitNotesButton_Clicked(java.awt.event.ActionEvent event) {
   		try {
   			displayUnitNotes();
   		} catch (RemoteException re) {
    		System.out.println("Attention!! RemoteException on" + re.getMessage());
    		new GeneralExceptionDialog(this,"Remote Exception", true, re.getMessage()).show();
    	}
   	}
   
   	void unitSummaryButton_Clicked(java.awt.event.ActionEvent event) {		
		try {
   			displayUnitSummary();
   		} catch (RemoteException re) {
    		System.out.println("Attention!! RemoteException on" + re.getMessage());
    		new GeneralExceptionDialog(this,"Remote Exception", true, re.getMessage()).show();
    	}
	}
   	
   	/**
   	 * Course-level counterpart of viewExMarksButton_Clicked. It asks for the course marks of the
   	 * selected item and maps the same exceptions to the same messages.
   	 */
   	void miViewCourseMarks_Action(java.awt.event.ActionEvent event) {
   		setWaitCursor();
   		fgProjectManager.fillProjectFiles();
   		TProject theProject= fgProjectManager.getProject();
   		TSubmissionReceipt subr = null;
		try {
			subr = fgExerciseClient.viewCourseMarks((CourseBrowseItem)tbI); 
		    // visualise results
			if (CeilidhConfig.kTMR) {
				String title = fgExerciseClient.getTitle((ExerciseBrowseItem)tbI, theProject);
		    	TMarkingResult tmr  = subr.getMarkingResult();
		    	new JFCMarkResultTree(title, tmr);
		    }
		} catch (MarkingException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
			new GeneralExceptionDialog(this,"Marking Exception", true, ex.getMessage()).show();
		} catch (SubmissionException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
			// inform user that no previous submission can be located
			String	msg[] = {"Cannot locate a previous submission.", 
								"No marks to be viewed!"};
    		JOptionPane.showMessageDialog(this, 
    								msg, Common.getNameAndVersion(), 
   							    	JOptionPane.ERROR_MESSAGE);	
		} catch (ArchivingRetrievalException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
			// inform user that no previous submission can be located
			String	msg[] = {"Cannot locate a previous submission.", 
									"No marks to be viewed!"};
    		JOptionPane.showMessageDialog(this, 
    								msg, Common.getNameAndVersion(), 
   							   		JOptionPane.ERROR_MESSAGE);	
		} catch (SecurityCheckException se) {
			setDefaultCursor();
			System.out.println(se.getMessage());
			new GeneralExceptionDialog(this,"Security Exception", true, se.getMessage()).show();
		} catch (RemoteException ex) {
			setDefaultCursor();
			System.out.println(ex.getMessage());
   			new GeneralExceptionDialog(this,"Remote Exception", true, ex.getMessage()).show();
		}
		setDefaultCursor();
	}
   	
   
    // BUTTON ACTIONS
    // Disable/Enable/view on JFCCeilidhCourseViewFrame
   
    void setupProjectManager() {
		try {
			fProperties = ((ExerciseBrowseItem)tbI).getProperties();
			fgProjectManager = fgExerciseClient.getProjectManager(fProperties);
			fgProjectManager.setExercisePath(fgExerciseClient.getExercisePath((ExerciseBrowseItem)tbI));
			fgProjectManager.setSkeletonName(fProperties.getSkeletonName());
			fgDevelopEnv = fgProjectManager.getDevelopEnv();		    
		} catch (RemoteException re) {
			System.out.println("Attention!! RemoteException on" + re.getMessage());
			new GeneralExceptionDialog(this,"Remote Exception", true, re.getMessage()).show();
		}
   }

   
    /**
     * Course group on: buttons enabled, their captions and the group caption in kENABLEDCOLOR, and
     * the course menu items enabled.
     */
    void ShowCourseButtons() {
    	viewMOTDButton.enable();
    	viewNotesButton.enable();
    	viewSummaryButton.enable();
    	
    	viewMOTDLBL.setForeground(kENABLEDCOLOR);
    	viewNotesLBL.setForeground(kENABLEDCOLOR);
    	viewSummaryLBL.setForeground(kENABLEDCOLOR);
    	courseLBL.setForeground(kENABLEDCOLOR);
    	
 		miViewMOTD.setEnabled(true); 
 		miViewNotes.setEnabled(true);
 		miViewSummary.setEnabled(true);
 		courseMenu.setEnabled(true); 
    }
   
    /**
     * Course group off. It also disables miViewCourseMarks, which ShowCourseButtons leaves as it
     * is.
     */
    void HideCourseButtons() {
    	viewMOTDButton.disable();
    	viewNotesButton.disable();
    	viewSummaryButton.disable();
		
    	viewMOTDLBL.setForeground(kDISABLEDCOLOR);
    	viewNotesLBL.setForeground(kDISABLEDCOLOR);
    	viewSummaryLBL.setForeground(kDISABLEDCOLOR);
    	courseLBL.setForeground(kDISABLEDCOLOR);
    	
    	miViewMOTD.setEnabled(false); 
 		miViewNotes.setEnabled(false);
 		miViewSummary.setEnabled(false);
 		miViewCourseMarks.setEnabled(false);
 		courseMenu.setEnabled(false);
    }
    
    void ShowUnitButtons() {
    	unitNotesButton.enable();
    	unitSummaryButton.enable();
    	unitNotesLBL.setForeground(kENABLEDCOLOR);
    	unitSummaryLBL.setForeground(kENABLEDCOLOR);
    	unitLBL.setForeground(kENABLEDCOLOR);
    	
	 	miUnitNotes.setEnabled(true);
	 	miUnitSummary.setEnabled(true);
	 	unitMenu.setEnabled(true);
    }
    
    /**
     * Unit group off: buttons, captions, the unit caption and the Unit menu.
     */
    void HideUnitButtons() {
    	unitNotesButton.disable();
    	unitSummaryButton.disable();
    	unitNotesLBL.setForeground(kDISABLEDCOLOR);
    	unitSummaryLBL.setForeground(kDISABLEDCOLOR);
    	unitLBL.setForeground(kDISABLEDCOLOR);
    	
    	miUnitNotes.setEnabled(false);
    	miUnitSummary.setEnabled(false);
    	unitMenu.setEnabled(false);
    }
   
    /*
     * buttons that appear even if there is no solution
     */
    void ShowExerciseLevel1Buttons() {
    	// a) buttons
    	setupExButton.enable();
    	viewExQuestionButton.enable();
    	// LBLs 
    	setupExLBL.setForeground(kENABLEDCOLOR);
    	viewExQuestionLBL.setForeground(kENABLEDCOLOR);
    	exerciseLBL.setForeground(kENABLEDCOLOR);
    	// b) menu
    	miSetup.setEnabled(true);
    	miViewQuestion.setEnabled(true);	
    	exerciseMenu.setEnabled(true);	
    }
    
     /**
      * Level one (setup and question) is on for any exercise selection. Hiding it also disables
      * the whole Exercise menu, which in this class only ShowExerciseLevel1Buttons and
      * setDefaultCursor turn back on.
      */
     void HideExerciseLevel1Buttons() {
    	// a) buttons
    	setupExButton.disable();
    	viewExQuestionButton.disable();
    	// LBLs 
    	setupExLBL.setForeground(kDISABLEDCOLOR);
    	viewExQuestionLBL.setForeground(kDISABLEDCOLOR);
    	exerciseLBL.setForeground(kDISABLEDCOLOR);
    	// b) menu
    	miSetup.setEnabled(false);
    	miViewQuestion.setEnabled(false);
    	
    	exerciseMenu.setEnabled(false);	
    }   
    
    /*
     * buttons that need a solution
     */
    void showExerciseLevel2Buttons() {   	
    	// Level two needs the exercise to be set up. handleTreeView shows it when isExerciseSetup
    	// is true, and continueExerciseSetup shows it after a successful setup.
    	viewExTDButton.enable();
    	developExButton.enable();
    	viewExTDLBL.setForeground(kENABLEDCOLOR);
    	developExLBL.setForeground(kENABLEDCOLOR);
    	miDevelop.setEnabled(true);
    	miViewTestData.setEnabled(true);
    	
    }
   
   void hideExerciseLevel2Buttons() {  	
    	viewExTDButton.disable();
    	developExButton.disable();
    	viewExTDLBL.setForeground(kDISABLEDCOLOR);
    	developExLBL.setForeground(kDISABLEDCOLOR);
    	miDevelop.setEnabled(false);
    	miViewTestData.setEnabled(false);
    }

    // buttons that need a compiled solution
    void showExerciseLevel3Buttons() {  	
    	// Level three needs a compiled solution. It is shown when the project manager's executable
    	// file exists, both on selection and from the polling thread.
    	runExButton.enable();
    	runExTDButton.enable();
    	submitExButton.enable();
    	viewExMarksButton.enable();
    	runExLBL.setForeground(kENABLEDCOLOR);
    	runExTDLBL.setForeground(kENABLEDCOLOR);
    	SubmitExLBL.setForeground(kENABLEDCOLOR);
    	viewExMarksLBL.setForeground(kENABLEDCOLOR);
    	miSubmit.setEnabled(true);
    	miViewMarks.setEnabled(true);
    	miRunInteractively.setEnabled(true);
    	miRunAgainstTestData.setEnabled(true);
    }
   
    /**
     * Also called by CExThread on each pass in which the armed executable file is missing.
     */
    void hideExerciseLevel3Buttons() {  	
    	runExButton.disable();
    	runExTDButton.disable();
    	submitExButton.disable();
    	viewExMarksButton.disable();
    	runExLBL.setForeground(kDISABLEDCOLOR);
    	runExTDLBL.setForeground(kDISABLEDCOLOR);
    	SubmitExLBL.setForeground(kDISABLEDCOLOR);
    	viewExMarksLBL.setForeground(kDISABLEDCOLOR);
    	miSubmit.setEnabled(false);
    	miViewMarks.setEnabled(false);
    	miRunInteractively.setEnabled(false);
    	miRunAgainstTestData.setEnabled(false);
    }
    
    // 1. Action methods in  JFCCeilidhCourseViewFrame
   	
    //1.  Course Buttons
    void displayCourseMOTD() throws RemoteException {
    	// Replaces the notes text with the MOTD fetched from the selected course; the cast assumes
    	// a course is selected.
    	notesArea.setText(((CourseBrowseItem)tbI).getMOTD());
    }
   
    void displayCourseNotes() throws RemoteException {
    	notesArea.setText(((CourseBrowseItem)tbI).getNotes());
    }
   
    //2. Exercise Buttons
   
    void setupExercise() {
   		// fgDevelopEnv comes from setupProjectManager, so an exercise must have been selected.
   		// Setup is refused while the development environment is running.
   		if (fgDevelopEnv.isRunning()) {
    		// inform user that Develop Env is active, cannot setup exercise
    		String	msg[] = {"The  Developer  Environment  is  running!",
    						"Please close the Developer Environment",
    						"first."};
    		JOptionPane.showMessageDialog(this, 
    								msg, Common.getNameAndVersion(), 
   							   		JOptionPane.WARNING_MESSAGE);
   		} else {
   			// Stores the item in e, which continueExerciseSetup passes to setupExercise.
   			e = (ExerciseBrowseItem) tbI;
   			// An existing setup needs confirmation. Yes deletes the model solution and sets up
   			// again, and No reports that nothing was set up. Closing the dialog returns
   			// CLOSED_OPTION, which matches neither branch, so nothing happens.
   			if (fgExerciseClient.isExerciseSetup(e)) {
   			 			//inform user that exercise exists, setup no performed
   			 			//prompt user to overwrite or not.
    			int result = JOptionPane.showConfirmDialog(this, "Exercise Exists! Overwrite?", 
    								Common.getNameAndVersion(), 
    	                           	JOptionPane.YES_NO_OPTION);    	                           	              		
    			if (result == JOptionPane.YES_OPTION) {
    				removeModelSolutionAndContinueExerciseSetup();
    			} else if (result == JOptionPane.NO_OPTION) {
    				JOptionPane.showMessageDialog(this, "Nothing setup!", 
    								Common.getNameAndVersion(), 
    	                           	JOptionPane.INFORMATION_MESSAGE);
    			}
    		} else {
    			continueExerciseSetup();
    		}
    	}
    }
   
    /**
     * Joins the exercise path and the model solution name without adding a separator, so the path
     * must already end with one: ex/ and sol give ex/sol. The delete result is ignored; for a
     * missing file delete just returns false and setup goes on.
     */
    void removeModelSolutionAndContinueExerciseSetup() {
    	String modelSolution = new String(fgExerciseClient.getExercisePath((ExerciseBrowseItem)tbI)+fProperties.getModelSolnName());
    		File solutionFile = new File(modelSolution);
    		solutionFile.delete();
    	continueExerciseSetup();
    }
    
    /**
     * doSetup starts true, so the setup call always runs. A SetupActionException turns it false,
     * so the failure message is shown instead of success. Success enables level two; level three
     * is left to the executable check.
     */
    void continueExerciseSetup() {
    	boolean doSetup = true;
    	if (doSetup) {
	    	try {
	        	fgExerciseClient.setupExercise(e);        
	   		} catch (SetupActionException ex) {
	   			System.out.println(ex.getMessage());
	   			new GeneralExceptionDialog(this,"SetupAction Exception", true, ex.getMessage()).show();
	   			doSetup = false;
	   		}
    	}
    
    	if (doSetup) {
    		showExerciseLevel2Buttons();	
			JOptionPane.showMessageDialog(this, "Setup Successful!", 
								Common.getNameAndVersion(), 
	    	                 	JOptionPane.INFORMATION_MESSAGE); 
    	} else {
    	// inform user that something went wrong in running the setup action.
    		JOptionPane.showMessageDialog(this, "Nothing setup!", 
								Common.getNameAndVersion(), 
    	                     	JOptionPane.INFORMATION_MESSAGE);	
    	}    	
    }
   
    /**
     * Requires a set-up exercise. The run client reports how many test data files there are; zero
     * gives a warning, otherwise the selection dialog opens with the count and the run client.
     */
    void viewTestData() {
   			e = (ExerciseBrowseItem) tbI;
   			if (fgExerciseClient.isExerciseSetup(e)) {
   			 	RunClient rc = fgExerciseClient.getRunClient(e);
    			// The count is fetched once and handed to the dialog, so files added while the
    			// dialog is open are not listed.
    			int num = rc.numOfTestDataFiles();
        		if (num != 0) {
        			new SelectTestDataFileDialog(this, true, num, rc).show();
        		} else {
        			// inform user that no test files are available
        			JOptionPane.showMessageDialog(this, "No test data files for this exercise!", 
								Common.getNameAndVersion(), 
    	                     	JOptionPane.WARNING_MESSAGE);
        		}
        	} else {        	
        	// inform user that no test data (exercise not setup) is available
        		String	msg[] = {"Exercise not set up:", 
                 	                           		"No Test Data available!"};
    			JOptionPane.showMessageDialog(this, 
    								msg, Common.getNameAndVersion(), 
   							   		JOptionPane.ERROR_MESSAGE);	
    		}
    }
    
    /**
     * Same checks as viewTestData, but opens the run dialog. Any exception, for instance a failing
     * cast of tbI, is printed and shown in an untitled GeneralExceptionDialog.
     */
    private void runAgainstTestData() {
		try {
    		e = (ExerciseBrowseItem) tbI;  	
    		if (fgExerciseClient.isExerciseSetup(e)) {
        		RunClient rc = fgExerciseClient.getRunClient((ExerciseBrowseItem)tbI);
    			int num = rc.numOfTestDataFiles();
    			if (num != 0) {
    				new SelectRunTestDataFileDialog(this, true, num, rc).show();
    			} else {
    				JOptionPane.showMessageDialog(this, "No test data files for this exercise!", 
								Common.getNameAndVersion(), 
    	                     	JOptionPane.WARNING_MESSAGE);
    			}
    		} else {        	
    			// inform user that no test data (exercise not setup) is available
    			String	msg[] = {"Exercise not set up:", 
    	                         "No Test Data available!"};
				JOptionPane.showMessageDialog(this, 
							msg, Common.getNameAndVersion(), 
   					    	JOptionPane.ERROR_MESSAGE);	
			}
		} catch (Exception ex) {
    		System.out.println(ex.getMessage());
    		new GeneralExceptionDialog(this, true, ex.getMessage()).show();
    	}
    }
    /**
     * Exercise path of the last Theseus launch. It is compared with the current path to decide
     * whether to re-show that frame.
     */
    private String previousPath = "";
    /**
     * The single action listener for all toolbar buttons and menu items. It must exist before
     * createMenus runs, because createMenus registers it.
     */
    private SymAction lSymAction;
    /**
     * Kept as a field so that setEnabledStatusBar can add and remove it.
     */
    private JPanel statusPanel;
    /**
     * Opens the editing tool for the selected exercise: Theseus when the project is the generic
     * project, the development environment otherwise. The warning about a running environment does
     * not end the method; the steps below still run.
     */
    void launchDevelopEnv() {
    	if (fgDevelopEnv.isRunning()) {
    		// inform user that Develop Env is active
    		String	msg[] = {"The  Developer  Environment  is  running!",
    						"Please close the Developer Environment",
    						"first."};
    		JOptionPane.showMessageDialog(this, 
    								msg, Common.getNameAndVersion(), 
   							   		JOptionPane.WARNING_MESSAGE);
   		}
    	// When closedByDevelopEnv reports true, a fresh environment is fetched from the project
    	// manager so that open acts on the new one.
    	if (fgDevelopEnv.closedByDevelopEnv()) {
    	    fgDevelopEnv = fgProjectManager.getDevelopEnv();
    	}	
    	// expath serves both as the prefix of the Theseus library path and as the key compared
    	// with previousPath.
    	String expath = fgExerciseClient.getExercisePath((ExerciseBrowseItem)tbI);
    	String projectName = fgProjectManager.getProject().getName();
    	// if the project is GENERIC_TEST	
    	if (projectName.equals(ModuleProperties.kGENERIC_PROJECT)){
    		// if Theseus is already running and path in the same, bring 
    		//up in the windows the Theseus frame
    		if(theseus_open && expath.equals(previousPath)) {
    			// Same exercise as the last launch: the existing frame is re-shown unless it is
    			// already showing.
    			if (fTheseus.isShown()){
    				String	msg[] = {"The Theseus Environment  is  running!",
  							 			"Please close Theseus first."};
    				JOptionPane.showMessageDialog(this, 
    								msg, Common.getNameAndVersion(), 
    								JOptionPane.WARNING_MESSAGE);	
    			}else {
    				fTheseus.show();
    			}
    		// else execute Theseus
    		}else {
	    	   	// get the path, dlib and file arguments
    			String[] arg = new String[4]; 
    				// Arguments are -dlib <path> -file <skeleton>. The exercise path ends with a
    				// separator, so path "ex/" and name "d" give "ex/d".
    				arg[0] = "-dlib";
			    	arg[1] = expath + fProperties.getTheseusDlibName();
			  		arg[2] = "-file";
			  		arg[3] = fgProjectManager.getSkeletonName();
			  		// if Theseus has been launched before
			  		if (fTheseus != null) {
			     			// A Theseus frame from another exercise is still showing, so the user
			     			// is warned instead of a second one being started.
			     			if (fTheseus.isShown()){	
			     				String	msg[] = {"The Theseus Environment  is  running!",
					 						"Please close Theseus first."};
			     				JOptionPane.showMessageDialog(this, 
					 								msg, Common.getNameAndVersion(), 
					 								JOptionPane.WARNING_MESSAGE);	     				
			     			} else {// execute Theseus 
			     				// Launching records the path and the flag, so the next request for
			     				// this exercise re-shows this frame instead of starting another.
			     				fTheseus = Theseus.cmclientrun(arg);
			     				previousPath = expath; 
					    		theseus_open = true;
			     			}
			      	} else {// execute Theseus
			      		// First launch in this process, as fTheseus is still null.
			      		fTheseus = Theseus.cmclientrun(arg);
			     		previousPath = expath;
			     		theseus_open = true;
			     	}
				}  
    	// if the project is not GENERIC_TEST open the developer environment
    	}else {
    		// Projects other than the generic one use the development environment.
    		fgDevelopEnv.open();
    	}
    }
    
    void displayExerciseQuestion() throws RemoteException {
    	notesArea.setText(fgExerciseClient.getExerciseQuestion((ExerciseBrowseItem)tbI));
    }
    
    
    /**
     * Attaches the current development environment to the run client, then runs the executable
     * path taken from the project manager. No existence check is made here; the Run button belongs
     * to level three.
     */
    void runInteractively() {
    	RunClient rc = fgExerciseClient.getRunClient((ExerciseBrowseItem)tbI);
    	rc.attachDevelopEnv(fgDevelopEnv);
    	rc.runProgram(fgProjectManager.getExecutable());
    }
    
    
    //3. Unit Buttons
   
    void displayUnitNotes() throws RemoteException {
    	notesArea.setText(((UnitBrowseItem)tbI).getNotes());
    }
   
    void displayUnitSummary() throws RemoteException {
    	notesArea.setText(((UnitBrowseItem)tbI).getSummary());
    }

    //4. Course Buttons
   
    void displayCourseSummary() throws RemoteException {
    	notesArea.setText(((CourseBrowseItem)tbI).getSummary());
    }
   
    //other Buttons
   
    void displaySystemMOTD() {
    	try {
    		// fSystemBrowser is the constructor's browse item. The MOTD text is copied into a new
    		// String and shown in a modal dialog.
    		String motd = new String(((SystemBrowseItem)fSystemBrowser).getMOTD());
    		new SystemMOTDDialog(this, true, motd).show();	
    	} catch (RemoteException re) {
    		System.out.println("Attention!! RemoteException on" + re.getMessage());
    		new GeneralExceptionDialog(this,"Remote Exception", true, re.getMessage()).show();
    	}
    }
    
    /**
     * Reacts to a tree selection. A null node, or a node without a data object, returns with every
     * button as it was. Otherwise the key length picks the branch. For example, the key parts C1,
     * U2, E3 give length 3, set currCourse to C1, currUnit to U2 and currExercise to E3, and take
     * the exercise branch. Lengths other than 1, 2 or 3 leave the buttons and the names unchanged.
     */
    void handleTreeView() throws RemoteException {  
    	int PoolTime = CeilidhConfig.getSubmitPoolTime();
    	// Polling is used only when the configured pool time exceeds 300. The thread is static: it
    	// is created once and reused for every later exercise selection.
    	boolean isPoolEnabled = PoolTime > 300;
    	if (checkExThread == null && isPoolEnabled)
    		checkExThread = new CExThread(this);
    	CustomTreeNode node= treeView1.getSelectedNode();
    	if (node == null)
    		return;   	
		tbI= (TBrowseItem) node.getDataObject();
      	if (tbI == null)
    		return;
    	// The key's parts are read from the course down: index 0 is the course, 1 the unit and 2
    	// the exercise.
    	tbIstrArr = tbI.key().toStringArray();
    	int arrLen = tbIstrArr.length;
    	switch (arrLen) {
    		case 1: // Course
    			// Leaving the exercise level disarms the poller, which also drops its file.
    			if (checkExThread != null && isPoolEnabled)
    				checkExThread.setRun(false);
    			currCourse = tbIstrArr[0];
    			ShowCourseButtons();
    			HideUnitButtons();
    			HideExerciseLevel1Buttons();
    			hideExerciseLevel2Buttons();
    			hideExerciseLevel3Buttons();
    			displayCourseSummary();
    			break;
    		case 2: // Unit
    			if (checkExThread != null && isPoolEnabled)
    				checkExThread.setRun(false);
    			currCourse = tbIstrArr[0];
    			currUnit = tbIstrArr[1];
    			HideCourseButtons();
    			ShowUnitButtons();
    			HideExerciseLevel1Buttons();
    			hideExerciseLevel2Buttons();
    			hideExerciseLevel3Buttons();
    			displayUnitSummary();
    			break;
    		case 3: // Exercise
    			if (checkExThread != null && isPoolEnabled)
    				checkExThread.setRun(false);
    			currCourse = tbIstrArr[0];
    			currUnit = tbIstrArr[1];
    			currExercise = tbIstrArr[2];
    			HideCourseButtons();
    			HideUnitButtons();
    			ShowExerciseLevel1Buttons();
    			// A RemoteException from the question ends the method here, before the project
    			// manager is replaced. setupProjectManager must come before getExecutable below,
    			// which reads the new manager.
    			displayExerciseQuestion();
    			setupProjectManager();
    			if (fgExerciseClient.isExerciseSetup((ExerciseBrowseItem)tbI)) {
    				showExerciseLevel2Buttons();
    			} else {
    				hideExerciseLevel2Buttons();
    			}
    			// The executable path comes from the manager just set up. Whether the file exists
    			// decides level three now, and the poller keeps checking it afterwards.
    			File executable = new File(fgProjectManager.getExecutable());
    			if (executable.exists()) {
    				showExerciseLevel3Buttons();
    			} else {
    				hideExerciseLevel3Buttons();
    			} 
    			if (isPoolEnabled) {
    				// need to start or restart checkExThread
		    		checkExThread.setFile(executable);
		    		checkExThread.setRun(true);
    				if (!(checkExThread.isAlive()))
    					checkExThread.start();
    			}		
    			break;
    		default: 
    			break;
    	}
    }
    
    /**
	 * A thread that keeps polling for the existence of an executable
	 * and updates the exercise buttons accordingly.
	 */
    static class CExThread extends Thread {
    	/**
    	 * While armed with a non-null file, each pass sleeps 333 ms and then shows or hides the
    	 * frame's third exercise level according to whether the file exists. armed starts true,
    	 * but nothing happens until setFile supplies a file.
    	 */
    	boolean armed;
    	File file;
    	private final JFCCeilidhCourseViewFrame frame;
    	
    	CExThread(JFCCeilidhCourseViewFrame frame) {
    		this.frame = frame;
    		armed = true;
    		file = null;
    	}
    	
    	public void setFile(File newFile) {
    		file = newFile;
    	}
    	
    	/**
    	 * Disarming also clears the file, so re-arming needs a new setFile call first.
    	 */
    	public void setRun(boolean running) {
    		if (!running)
    			file = null;
    		armed = running;
    	}
    	
    	/**
    	 * Never returns. When disarmed it sleeps 333 ms per outer pass; when armed it polls. The
    	 * frame's button methods are called from this thread, not from the Swing event thread.
    	 */
    	public void run() {
    		while(true) {
    			// Interruptions are swallowed, so an interrupt only shortens one wait.
    			try {Thread.sleep(333); } catch (Exception e) {}
    			while (armed) {
    				try {Thread.sleep(333); } catch (Exception e) {} 
    				// A copy, since the frame may drop the file between the two checks
    				File file = this.file;
    				if (file != null)
    					if (file.exists())
    						frame.showExerciseLevel3Buttons();
    					else
    						frame.hideExerciseLevel3Buttons();
    			}
    		}
    	}
    };
    
    /* GUI related methods
     * Creates the structure of the main frame 
     * 
     */
    
    
   
   void initTreeView() {
   		// Loads the tree icons from images/coursetree under the Ceilidh root, then builds the
   		// tree. For example, root /cm with separator / gives /cm/images/coursetree/ex.gif.
   		String imstrpath = new String(File.separator+"images"+File.separator);
		closed_im = new ImageIcon(CeilidhConfig.getCeilidhRoot()+
							imstrpath+"coursetree"+File.separator+ "closed.gif");
		open_im = new ImageIcon(CeilidhConfig.getCeilidhRoot()+
							imstrpath+"coursetree"+File.separator+ "open.gif");
		co_open_im = new ImageIcon(CeilidhConfig.getCeilidhRoot()+
							imstrpath+"coursetree"+File.separator+ "co_open.gif");
		co_closed_im = new ImageIcon(CeilidhConfig.getCeilidhRoot()+
							imstrpath+"coursetree"+File.separator+ "co_closed.gif");
		un_open_im = new ImageIcon(CeilidhConfig.getCeilidhRoot()+
							imstrpath+"coursetree"+File.separator+ "un_open.gif");
		un_closed_im = new ImageIcon(CeilidhConfig.getCeilidhRoot()+
							imstrpath+"coursetree"+File.separator+ "un_closed.gif");
		ex_im = new ImageIcon(CeilidhConfig.getCeilidhRoot()+
							imstrpath+"coursetree"+File.separator+ "ex.gif");
		buildTree();	
	}	
					
	   /**This is the main function which builds the tree and 
		 * displays it properly.
		 */
		public void buildTree()
		{
			// With no courses the method returns before treeView1 is created, so the left side
			// stays empty and no item is selected at start-up.
			if (fCourseBrowser.size() == 0)
				return;
			
			// root of the tree
			CustomTreeNode rootNode = new CustomTreeNode();	
			// first course node, used for the initial page contents
			CustomTreeNode firstCourseNode = null; 

	    	CustomTreeNode courseNode = null;
	    	CustomTreeNode unitNode = null;
	    	CustomTreeNode exerciseNode = null;

	    	// Three nested loops follow the browse hierarchy. Each course's units come from
	    	// getBrowseItem with the course name, and each unit's exercises from getBrowseItem
	    	// with the unit name. A node's label is name - title, so CS1 and Intro give CS1 -
	    	// Intro. Its data object is the browse item that handleTreeView later reads.
	    	Vector CourseBrowseItems = fCourseBrowser.getBrowseItems();
	    	for (int i=0; i < CourseBrowseItems.size(); i++) {
			TBrowseItem b = (TBrowseItem) CourseBrowseItems.elementAt(i);
			
	    	courseNode = new CustomTreeNode(b.name() + " - " + b.title(), co_closed_im, co_open_im);
			
	      	courseNode.setDataObject(b);
	      	
	    	fUnitBrowser = fCourseBrowser.getBrowseItem(b.name());
	    	Vector UnitBrowseItems = fUnitBrowser.getBrowseItems();
	    	for (int j=0; j < UnitBrowseItems.size(); j++) {
	    		TBrowseItem c = (TBrowseItem) UnitBrowseItems.elementAt(j);
	    		
	    		unitNode = new CustomTreeNode(c.name()+" - "+c.title(), un_closed_im, un_open_im);
	    		
	    		unitNode.setDataObject(c);
	    		
	    		fExerciseBrowser = fUnitBrowser.getBrowseItem(c.name());
	    		Vector ExerciseBrowseItems = fExerciseBrowser.getBrowseItems();
		    	for (int k=0; k < ExerciseBrowseItems.size(); k++) {
		    		TBrowseItem d = (TBrowseItem) ExerciseBrowseItems.elementAt(k);
		    		
		    		// Exercise nodes have no children, so the same icon serves as open and closed.
		    		exerciseNode = new CustomTreeNode(d.name()+" - "+d.title(), ex_im, ex_im);
		    		
		    		exerciseNode.setDataObject(d);
		    		unitNode.add(exerciseNode);
		    	}
	    		courseNode.add(unitNode);
	    	}
			// Only the first course is remembered; its summary becomes the initial page.
			if (firstCourseNode == null) {
				firstCourseNode = courseNode;
			}
	    	rootNode.add(courseNode);


	    }
	    
	    /* Tree view */
	    
	    treeView1 = new CustomTreeView(rootNode); 
	    treeView1.setLargeModel(true);
		// The root is hidden, so courses appear as top-level rows.
		treeView1.setRootVisible(false);
		TreeIconRenderer treeR = new TreeIconRenderer();
		treeView1.setCellRenderer(treeR);
		// A row height of 0 lets the renderer size each row.
		treeView1.setRowHeight(0);
		// The listener is added once the tree is complete, so building the tree sends no selection
		// to handleTreeView.
		treeView1.addTreeSelectionListener(this);
		corePanel.setLeftComponent(new JScrollPane(treeView1));
		
		// Set the page contents to the summary of the 1st course
		// The initial page is the first course's summary, and currCourse is set so that the status
		// texts can name it.
		if (firstCourseNode == null)
    	return;   	
		tbI= (TBrowseItem) firstCourseNode.getDataObject();
      	if (tbI == null)
    	return;
    	// No tree row is selected here. The course buttons set by the constructor match this page
    	// while no row is highlighted.
    	tbIstrArr = tbI.key().toStringArray();
		currCourse = tbIstrArr[0];
		try {
			displayCourseSummary();
	 	} catch (RemoteException re) {
			System.out.println("Attention!! RemoteException on" + re.getMessage());
			new GeneralExceptionDialog(this, "Remote Exception", true, re.getMessage()).show();
		}
	} 
	  			
	 //menu action methods   					
				
	void miAbout_Action(java.awt.event.ActionEvent event) {
		new AboutDialog(this, true).show();
	}
	
	void miExit_Action(java.awt.event.ActionEvent event) {
		new QuitDialog(this, true).show();
	}
	
	
	
	/**
	 * Dispatches a changed option by its name. String options are cast to String and flag options
	 * to Boolean. An unknown name, or an unknown value such as Look&Feel with gtk, changes
	 * nothing. For example, Look&Feel with motif calls changeLookTo with motifClassName.
	 */
	public void updateProperty(PropChangeEvent pce)
	{
		String name= pce.getPropertyName();
		String strval= "";
		boolean boolval= false;
		if (name.equals("Look&Feel"))
		{
			strval= (String) pce.getPropertyValue();
			if (strval.equals("metal"))
				changeLookTo(metalClassName);
			else if (strval.equals("windows"))
				changeLookTo(windowsClassName);
			else if (strval.equals("motif"))
				changeLookTo(motifClassName);
		}
		else if (name.equals("EditorPath"))
		{
			strval= (String) pce.getPropertyValue();
			changeEditorPath(strval);
		}
		else if (name.equals("TextView"))
		{
			strval= (String) pce.getPropertyValue();
			if (strval.equals("TextArea"))
				setTextNotesArea();
			else if (strval.equals("HtmlArea"))
				setHtmlNotesArea();
		}
		else if (name.equals("StatusBar"))
		{
			boolval= ((Boolean)pce.getPropertyValue()).booleanValue();
			setEnabledStatusBar(boolval);
		}
		else if (name.equals("ToolBar"))
		{
			boolval= ((Boolean)pce.getPropertyValue()).booleanValue();
			setEnabledToolBar(boolval);
		}
		else if (name.equals("ButtonLabels"))
		{
			boolval= ((Boolean)pce.getPropertyValue()).booleanValue();
			setEnabledButtonLabels(boolval);
		}
		else if (name.equals("ButtonToolTips"))
		{
			boolval= ((Boolean)pce.getPropertyValue()).booleanValue();
			setEnabledButtonToolTips(boolval);
		}
		else if (name.equals("ButtonAnimation"))
		{
			boolval= ((Boolean)pce.getPropertyValue()).booleanValue();
			setEnabledButtonAnimation(boolval);
		}
		else if (name.equals("MenuIcons"))
		{
			boolval= ((Boolean)pce.getPropertyValue()).booleanValue();
			setEnabledMenuIcons(boolval);
		}
	}
	
	/* Property listener methods */
	public void changeEditorPath(String path)
	{
		// Stores the editor command in CeilidhConfig rather than in this frame.
		CeilidhConfig.setPFECommand(path);
	}
	
	/**
	 * Shows or hides the caption under each toolbar button, then repaints. The tooltip and
	 * animation setters below cover the same buttons without a repaint.
	 */
	public void setEnabledButtonLabels(boolean enabled)
	{
		exitButton.setLabelVisible(enabled);
		optionsButton.setLabelVisible(enabled);
		viewMOTDButton.setLabelVisible(enabled);
		viewNotesButton.setLabelVisible(enabled);
		viewSummaryButton.setLabelVisible(enabled);
		viewSummaryButton.setLabelVisible(enabled);
		
		unitNotesButton.setLabelVisible(enabled);
    	unitSummaryButton.setLabelVisible(enabled);
		unitSummaryButton.setLabelVisible(enabled);
		
		setupExButton.setLabelVisible(enabled);
    	developExButton.setLabelVisible(enabled);
    	submitExButton.setLabelVisible(enabled);
    	
    	viewExQuestionButton.setLabelVisible(enabled);
    	viewExTDButton.setLabelVisible(enabled);
 		runExButton.setLabelVisible(enabled);
    	runExTDButton.setLabelVisible(enabled);
    	viewExMarksButton.setLabelVisible(enabled);
    	
    	repaint();
	}
	
	public void setEnabledButtonToolTips(boolean enabled)
	{
		exitButton.setEnabledToolTip(enabled);
		optionsButton.setEnabledToolTip(enabled);
		viewMOTDButton.setEnabledToolTip(enabled);
		viewNotesButton.setEnabledToolTip(enabled);
		viewSummaryButton.setEnabledToolTip(enabled);
		viewSummaryButton.setEnabledToolTip(enabled);
		
		unitNotesButton.setEnabledToolTip(enabled);
    	unitSummaryButton.setEnabledToolTip(enabled);
		unitSummaryButton.setEnabledToolTip(enabled);
		
		setupExButton.setEnabledToolTip(enabled);
    	developExButton.setEnabledToolTip(enabled);
    	submitExButton.setEnabledToolTip(enabled);
    	
    	viewExQuestionButton.setEnabledToolTip(enabled);
    	viewExTDButton.setEnabledToolTip(enabled);
 		runExButton.setEnabledToolTip(enabled);
    	runExTDButton.setEnabledToolTip(enabled);
    	viewExMarksButton.setEnabledToolTip(enabled);
	}
	
	public void setEnabledButtonAnimation(boolean enabled)
	{
		exitButton.setEnabledAnimation(enabled);
		optionsButton.setEnabledAnimation(enabled);
		viewMOTDButton.setEnabledAnimation(enabled);
		viewNotesButton.setEnabledAnimation(enabled);
		viewSummaryButton.setEnabledAnimation(enabled);
		viewSummaryButton.setEnabledAnimation(enabled);
		
		unitNotesButton.setEnabledAnimation(enabled);
    	unitSummaryButton.setEnabledAnimation(enabled);
		unitSummaryButton.setEnabledAnimation(enabled);
		
		setupExButton.setEnabledAnimation(enabled);
    	developExButton.setEnabledAnimation(enabled);
    	submitExButton.setEnabledAnimation(enabled);
    	
    	viewExQuestionButton.setEnabledAnimation(enabled);
    	viewExTDButton.setEnabledAnimation(enabled);
 		runExButton.setEnabledAnimation(enabled);
    	runExTDButton.setEnabledAnimation(enabled);
    	viewExMarksButton.setEnabledAnimation(enabled);
	}
	
	/**
	 * Adds or removes the status panel in the South region. validate recomputes the layout so the
	 * centre pane takes up or gives back the space.
	 */
	public void setEnabledStatusBar(boolean enabled)
	{
		if (enabled)
		getContentPane().add("South", statusPanel);
		else 
			getContentPane().remove(statusPanel);
		validate();
		repaint();
	}
	
	/**
	 * Same as the status bar, for the toolbar in the North region.
	 */
	public void setEnabledToolBar(boolean enabled)
	{
		if (enabled)
			getContentPane().add("North", toolBarPanel);
		else
			getContentPane().remove(toolBarPanel);
		validate();
		repaint();
	}
	
	/**
	 * Uses the same image files as the toolbar buttons, so a menu item and its button show the
	 * same picture. miViewCourseMarks also gets the marks icon.
	 */
	public void createMenuIcons()
	{
		String root= CeilidhConfig.getCeilidhRoot()+File.separator+"images"+File.separator+ 
					"jfcbuttons"+File.separator;
					
		miAbout.setIcon(new ImageIcon(root+"cmlogo.gif"));
		miExit.setIcon(new ImageIcon(root+"door_exit.gif"));
		
		miSystemMOTD.setIcon(new ImageIcon(root+"news.gif"));
		miOptions.setIcon(new ImageIcon(root+"options.gif"));
		
		miViewMOTD.setIcon(new ImageIcon(root+"motd.gif"));
		miViewNotes.setIcon(new ImageIcon(root+"sign_book.gif"));
		miViewSummary.setIcon(new ImageIcon(root+"reports.gif"));
		miViewCourseMarks.setIcon(new ImageIcon(root+"marks.gif"));
		
		miUnitNotes.setIcon(new ImageIcon(root+"document.gif"));
		miUnitSummary.setIcon(new ImageIcon(root+"page.gif"));
		
		miSetup.setIcon(new ImageIcon(root+"file.gif"));
		miDevelop.setIcon(new ImageIcon(root+"blocks.gif"));
		miSubmit.setIcon(new ImageIcon(root+"balance.gif"));
		miViewQuestion.setIcon(new ImageIcon(root+"teaching.gif"));
		miViewTestData.setIcon(new ImageIcon(root+"index.gif"));
		miViewMarks.setIcon(new ImageIcon(root+"marks.gif"));
		miRunInteractively.setIcon(new ImageIcon(root+"runner.gif"));
		miRunAgainstTestData.setIcon(new ImageIcon(root+"calculator.gif"));
	}
	
	/**
	 * Turning icons on reloads them from their files; turning them off sets each icon to null.
	 */
	public void setEnabledMenuIcons(boolean enabled)
	{
		if (enabled)
		{
			createMenuIcons();
		}
		else
		{
			miAbout.setIcon(null);
			miExit.setIcon(null);	
			miSystemMOTD.setIcon(null);
			miOptions.setIcon(null);
			miViewMOTD.setIcon(null);
			miViewNotes.setIcon(null);
			miViewSummary.setIcon(null);
			miViewCourseMarks.setIcon(null);
			miUnitNotes.setIcon(null);
			miUnitSummary.setIcon(null);
			miSetup.setIcon(null);
			miDevelop.setIcon(null);
			miSubmit.setIcon(null);
			miViewQuestion.setIcon(null);
			miViewTestData.setIcon(null);
			miViewMarks.setIcon(null);
			miRunInteractively.setIcon(null);
			miRunAgainstTestData.setIcon(null);
		}
	}
	
	/**
	 * Builds the System, Course, Unit, Exercise and Help menus and registers lSymAction on every
	 * item, miViewCourseMarks included, so the constructor must create lSymAction first.
	 */
	public void createMenus()
	{
		mainMenuBar= new JMenuBar();
		
		systemMenu= new JMenu("System");
		miSystemMOTD = new JMenuItem("View MOTD");
		systemMenu.add(miSystemMOTD);		
		systemMenu.addSeparator();
		miOptions = new JMenuItem("Options");
		systemMenu.add(miOptions);
		systemMenu.addSeparator();
		miExit = new JMenuItem("Exit");
		systemMenu.add(miExit);
		mainMenuBar.add(systemMenu);
		
		courseMenu = new JMenu("Course");
		miViewMOTD = new JMenuItem("View MOTD");
		courseMenu.add(miViewMOTD);
		miViewNotes = new JMenuItem("View Notes");
		courseMenu.add(miViewNotes);
		miViewSummary = new JMenuItem("View Summary");
		courseMenu.add(miViewSummary);
		miViewCourseMarks = new JMenuItem("View Marks");
			// left to be a ghost menu
		mainMenuBar.add(courseMenu);
		
		unitMenu = new JMenu("Unit");
		miUnitNotes = new JMenuItem("View Notes");
  		unitMenu.add(miUnitNotes);
  		miUnitSummary = new JMenuItem("View Summary");
  		unitMenu.add(miUnitSummary);
  		mainMenuBar.add(unitMenu);
  		
  		exerciseMenu = new JMenu("Exercise");
  		miSetup = new JMenuItem("Setup");
  		exerciseMenu.add(miSetup);
  		miDevelop = new JMenuItem("Develop");
  		exerciseMenu.add(miDevelop);
  		miSubmit = new JMenuItem("Submit");
  		exerciseMenu.add(miSubmit);
  		exerciseMenu.addSeparator();
  		miViewQuestion = new JMenuItem("View Question");
  		exerciseMenu.add(miViewQuestion);
  		miViewTestData = new JMenuItem("View Test Data");
  		exerciseMenu.add(miViewTestData);
  		miViewMarks = new JMenuItem("View Marks");
  		exerciseMenu.add(miViewMarks);
  		exerciseMenu.addSeparator();
  		miRunInteractively = new JMenuItem("Run Interactively");
  		exerciseMenu.add(miRunInteractively);
  		miRunAgainstTestData = new JMenuItem("Run Against Test Data");
  		exerciseMenu.add(miRunAgainstTestData);
  		mainMenuBar.add(exerciseMenu);
  		
  		helpMenu= new JMenu("Help");
  		mainMenuBar.add(helpMenu);
  		
		miAbout = new JMenuItem("About...");
		helpMenu.add(miAbout);
		mainMenuBar.add(helpMenu);
		
		setJMenuBar(mainMenuBar);
		miAbout.addActionListener(lSymAction);
		miExit.addActionListener(lSymAction);
		miSystemMOTD.addActionListener(lSymAction);
		miOptions.addActionListener(lSymAction);
		miViewMOTD.addActionListener(lSymAction);
		miViewNotes.addActionListener(lSymAction);
		miViewSummary.addActionListener(lSymAction);
		miViewCourseMarks.addActionListener(lSymAction);
		miUnitNotes.addActionListener(lSymAction);
		miUnitSummary.addActionListener(lSymAction);
		miSetup.addActionListener(lSymAction);
		miDevelop.addActionListener(lSymAction);
		miSubmit.addActionListener(lSymAction);
		miViewQuestion.addActionListener(lSymAction);
		miViewTestData.addActionListener(lSymAction);
		miViewMarks.addActionListener(lSymAction);
		miRunInteractively.addActionListener(lSymAction);
		miRunAgainstTestData.addActionListener(lSymAction);
	}
	
	/**
	 * Builds the window in a fixed order: toolbar buttons and captions, the split pane with a
	 * TextualArea, the status bar, close handling and listeners. Then come the tree and the
	 * initial button states, the window icon, the exercise client and the preferences.
	 */
	public JFCCeilidhCourseViewFrame(TBrowseItem fb) {
		// Setting kTMR makes submissions and mark views open their results in a mark tree.
		CeilidhConfig.kTMR = true;
		getContentPane().setLayout(new BorderLayout());
		// 780 by 550 is the size that addNotify later widens by the frame insets.
		setSize(780, 550);
		//main toolbar panel
		// buttons
		
		String root= CeilidhConfig.getCeilidhRoot()+File.separator+"images"+File.separator+ 
					"jfcbuttons"+File.separator;
		// system buttons 
		exitButton = new JCButton(
						root + "door_exit.gif",
						"Exit");
		optionsButton = new JCButton(
						root + "options.gif",
						"Options");
		// course buttons 
		viewMOTDButton = new JCButton(
						root + "motd.gif", 
					    "MOTD");

		viewNotesButton = new JCButton(
						root + "sign_book.gif", 
					    "Notes");
	
		viewSummaryButton = new JCButton(
							root + "reports.gif", 
					     	"Summary");
		// add dimension
		viewSummaryButton.setPreferredSize(new Dimension(45,60));
		// unit buttons 
		unitNotesButton = new JCButton(
							root + "document.gif", 
					    	"Notes");
	
		unitSummaryButton = new JCButton(
								root + "page.gif", 
					     		"Summary");
		unitSummaryButton.setPreferredSize(new Dimension(45,60));
		//exercise buttons
		setupExButton = new JCButton(
							root + "file.gif", 
								"Setup");
	
		developExButton = new JCButton(
							root + "blocks.gif", 
								 "Develop");
	  
		submitExButton = new JCButton(
							root + "balance.gif", 
								 "Submit");
							
		viewExQuestionButton = new JCButton(
							root + "teaching.gif", 
								 "Quest.");
		
		viewExTDButton = new JCButton(
							root + "index.gif", 
								"View TD");
		
		runExButton = new JCButton(
							root + "runner.gif", 
								"Run");
		
		runExTDButton = new JCButton(
							root + "calculator.gif", 
								"Run TD");
		
		viewExMarksButton = new JCButton(
							root + "marks.gif", 
								"Marks");
		
						
		// button labels
		systemLBL = new JLabel();
		// These captions belong to the buttons themselves, so the show and hide methods recolour
		// the text under each button. The group captions are separate labels created empty.
		exitLBL = exitButton.getLabel();
		exitLBL.setForeground(kENABLEDCOLOR);
		optionsLBL = optionsButton.getLabel();
		optionsLBL.setForeground(kENABLEDCOLOR);
		courseLBL = new JLabel();
		viewNotesLBL = viewNotesButton.getLabel(); 
		viewMOTDLBL = viewMOTDButton.getLabel(); 
		viewSummaryLBL = viewSummaryButton.getLabel(); 
		unitLBL = new JLabel();
		unitNotesLBL = unitNotesButton.getLabel(); 
    	unitSummaryLBL = unitSummaryButton.getLabel(); 
		exerciseLBL = new JLabel();
		setupExLBL = setupExButton.getLabel(); 
		developExLBL = developExButton.getLabel(); 
		SubmitExLBL = submitExButton.getLabel(); 
		viewExQuestionLBL = viewExQuestionButton.getLabel(); 
		viewExTDLBL = viewExTDButton.getLabel(); 
		runExLBL = runExButton.getLabel(); 
		runExTDLBL = runExTDButton.getLabel(); 
		viewExMarksLBL = viewExMarksButton.getLabel(); 
		

		toolBarPanel= new JPanel();
		toolBarPanel.setBounds(0,0,789,101);
		
		// Add 4 separate panels
		JPanel systemPanel = new JPanel();
		systemPanel.add(exitButton);
		systemPanel.add(optionsButton);
		// Each group panel gets a titled etched border naming the group.
		TitledBorder border = new TitledBorder(new EtchedBorder(), "System");
		systemPanel.setBorder(border);
		
		JPanel coursePanel = new JPanel();
		coursePanel.add(viewMOTDButton);
		coursePanel.add(viewNotesButton);
		coursePanel.add(viewSummaryButton);
		border = new TitledBorder(new EtchedBorder(), "Course");
		coursePanel.setBorder(border);
		
		JPanel unitPanel = new JPanel();
		unitPanel.add(unitNotesButton);
		unitPanel.add(unitSummaryButton);
		border = new TitledBorder(new EtchedBorder(), "Unit");
		unitPanel.setBorder(border);
		
		JPanel exercisePanel = new JPanel();
		exercisePanel.add(setupExButton);
		exercisePanel.add(developExButton);
		exercisePanel.add(submitExButton);
		exercisePanel.add(viewExQuestionButton);
		exercisePanel.add(viewExTDButton);
		exercisePanel.add(viewExMarksButton);
		exercisePanel.add(runExButton);
		exercisePanel.add(runExTDButton);
		border = new TitledBorder(new EtchedBorder(), "Exercise");
		exercisePanel.setBorder(border);
		
		toolBarPanel.add(systemPanel);
		toolBarPanel.add(coursePanel);
		toolBarPanel.add(unitPanel);
		toolBarPanel.add(exercisePanel);
		getContentPane().add("North",toolBarPanel);
		
		//Pane with treeview and text area
		
		corePanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	    border = new TitledBorder(new EtchedBorder());
	    corePanel.setBorder(border);
	    // The divider starts 200 pixels from the left, which gives the tree that width.
	    corePanel.setDividerLocation(200);
	    corePanel.setDividerSize(4);
	    
		getContentPane().add("Center",corePanel);
		
		TextualArea ta = new TextualArea();
		
		// notesArea starts as a TextualArea; the TextView option can swap it later.
		notesArea = ta;
		corePanel.setRightComponent((Component) notesArea);
		//status bar panel
		statusBarTextField = new JTextField();
		statusBarTextField.setEditable(false);
		statusBarTextField.setBounds(0,538,769,21);
		statusBarTextField.setFont(new Font("Dialog", Font.PLAIN, 10));
		statusBarTextField.setBackground(Color.lightGray);
		statusPanel = new JPanel();
		border = new TitledBorder(new EtchedBorder());
		statusPanel.setBorder(border);
		// A 1 by 1 grid stretches the text field to fill the status panel.
		statusPanel.setLayout(new GridLayout(1,1));
		statusPanel.add(statusBarTextField);
		getContentPane().add("South", statusPanel);
		
		setTitle(Common.getNameAndVersion());
		new SymWindow(this);
		// closing the window asks the user whether to quit
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				new QuitDialog(JFCCeilidhCourseViewFrame.this, true).show();
			}
		});
		// Created before createMenus and the button registrations below, since both add this same
		// listener.
		lSymAction = new SymAction();
		// menu
		createMenus();
		// Listeners go on the inner button that getButton returns, which is the object SymAction
		// compares event sources with.
		viewMOTDButton.getButton().addActionListener(lSymAction);
		viewNotesButton.getButton().addActionListener(lSymAction);
		setupExButton.getButton().addActionListener(lSymAction);
		viewExQuestionButton.getButton().addActionListener(lSymAction);
		viewExTDButton.getButton().addActionListener(lSymAction);
		developExButton.getButton().addActionListener(lSymAction);
		viewExMarksButton.getButton().addActionListener(lSymAction);
		runExButton.getButton().addActionListener(lSymAction);
		runExTDButton.getButton().addActionListener(lSymAction);	
		submitExButton.getButton().addActionListener(lSymAction);
		exitButton.getButton().addActionListener(lSymAction);
		optionsButton.getButton().addActionListener(lSymAction);
		viewSummaryButton.getButton().addActionListener(lSymAction);
		unitNotesButton.getButton().addActionListener(lSymAction);
    	unitSummaryButton.getButton().addActionListener(lSymAction);
    	
		// MOUSE actions added at -mouseExited() and -mouseEntered() methods
		SymMouse aSymMouse = new SymMouse(this);
		viewMOTDButton.getButton().addMouseListener(aSymMouse);
		viewNotesButton.getButton().addMouseListener(aSymMouse);
		setupExButton.getButton().addMouseListener(aSymMouse);
		viewExQuestionButton.getButton().addMouseListener(aSymMouse);
		viewExTDButton.getButton().addMouseListener(aSymMouse);
		developExButton.getButton().addMouseListener(aSymMouse);
		runExButton.getButton().addMouseListener(aSymMouse);
		runExTDButton.getButton().addMouseListener(aSymMouse);
		submitExButton.getButton().addMouseListener(aSymMouse);
		viewExMarksButton.getButton().addMouseListener(aSymMouse);
		exitButton.getButton().addMouseListener(aSymMouse);
		optionsButton.getButton().addMouseListener(aSymMouse);
		viewSummaryButton.getButton().addMouseListener(aSymMouse);
		unitNotesButton.getButton().addMouseListener(aSymMouse);
    	unitSummaryButton.getButton().addMouseListener(aSymMouse);
    	
		// Must be set before initTreeView, whose buildTree reads it.
		fCourseBrowser = fb;
	    initTreeView();
		// hide buttons of non-completed steps
		ShowCourseButtons();
		HideUnitButtons();
		HideExerciseLevel1Buttons();
		hideExerciseLevel2Buttons();
		hideExerciseLevel3Buttons();
		
		// set the icon for CM
		Toolkit toolkit = getToolkit();
		Image image = toolkit.getImage(CeilidhConfig.getCeilidhRoot()+
							File.separator+"images"+File.separator+ 
					    "cmlogo.gif");
	    // waitForAll blocks until the icon image has loaded or failed. If interrupted, the
	    // constructor returns early and leaves fSystemBrowser, fgExerciseClient and the
	    // preferences unset.
	    MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image, 0);
	    try {
	    	tracker.waitForAll();
	    } catch (InterruptedException ie) {
			new GeneralExceptionDialog(this, "Put CM icon", true, ie.getMessage()).show();
			return;
	    }
		setIconImage(image);
		// The same fb serves as course browser and as system browser, so it must be a
		// SystemBrowseItem or this cast throws.
		fSystemBrowser = (SystemBrowseItem) (fb);
		
		// Set after the tree is built; the start-up page uses only tbI and needs no exercise
		// client.
		fgExerciseClient = fgTheClient.getExerciseClient();	    	
    	
		// A new properties object replaces the one from the field initializer. The frame is
		// registered before loading, so change events raised while the file is read would reach
		// updateProperty.
		jfcprops = new JFCClientProperties();
		jfcprops.addPropertyListener(this);
	   	loadClientPreferences();
	}
	
	//----------------------------------------------
	// Client preferences methods
	//-------------------------------------------------
	public void saveClientPreferences() 
	{	
		// build the path + prefs file
		String workAreaDir = fgTheClient.getWorkArea().getPath() + File.separator;
    	// The file is workArea/logName/cm.pref; for example, work area /w and login name ab give
    	// /w/ab/cm.pref with / as separator. Any failure is printed and ignored.
    	String prefsFile = new String(fgTheClient.getWorkArea().getUserArea().getUser().getProfile().logName()+File.separator+"cm.pref");
    	
    	try 
    	{
    		jfcprops.savePropsToFile(workAreaDir + prefsFile);
    	}
    	catch (Exception ex)
    	{
    		System.out.println("Could not save the Preferences...");
    	}
	}
	
	public void loadClientPreferences() 
	{	
		// build the path + prefs file
		String workAreaDir = fgTheClient.getWorkArea().getPath() + File.separator;
    	// Same path as saveClientPreferences. On failure the values of the fresh properties object
    	// stay in effect.
    	String prefsFile = new String(fgTheClient.getWorkArea().getUserArea().getUser().getProfile().logName()+File.separator+"cm.pref");
    	
    	try 
    	{
    		jfcprops.readPropsFromFile(workAreaDir + prefsFile);
    	}
    	catch (Exception ex)
    	{
    		System.out.println("Could not get Preferences...");
    		System.out.println("Using default preferences");
    	}
	}
	
	public JFCCeilidhCourseViewFrame(java.lang.String title, TBrowseItem fb) 
	{
		// The main constructor sets the product title; this constructor replaces it afterwards.
		this(fb);
		setTitle(title);
	}
	
	/**
	 * Shows the frame
	 */
	public synchronized void show()
	{
		// Places the frame at 50, 50 on screen each time before showing it.
		move(50, 50);
		super.show();
	}
	/**
	 * Runs when the native peer is created. The size is read before super.addNotify because the
	 * insets are known only afterwards. The frame then grows by the insets: 780 by 550 with insets
	 * 4, 4, 23, 4 becomes 788 by 577. Each top-level child is shifted by the left and top insets.
	 * fComponentsAdjusted limits this to the first call, so a later peer creation does not grow
	 * the frame again.
	 */
	public void addNotify() {
	// Record the size of the window prior to calling parents addNotify
		Dimension size = getSize();
	
	super.addNotify();
	
	if (fComponentsAdjusted)
		return;

	// Adjust components according to the insets
	setSize(insets().left + insets().right + size.width, insets().top +
		insets().bottom + size.height);
	Component components[] = getComponents();
	for(int i = 0; i < components.length; i++)
		{
		Point p = components[i].getLocation();
		p.translate(insets().left, insets().top);
		components[i].setLocation(p);
		}
	fComponentsAdjusted = true;
	}
	// Used for addNotify check.
	boolean fComponentsAdjusted = false;
	
	// GUI components
	JPanel toolBarPanel;
	JLabel systemLBL;
	JLabel exitLBL;
	JLabel optionsLBL;
	JLabel viewSummaryLBL;
	JLabel courseLBL;
	JLabel unitNotesLBL;
    JLabel unitSummaryLBL;
	JLabel unitLBL;
	JLabel setupExLBL;
	JLabel developExLBL;
	JLabel SubmitExLBL;
	JLabel viewExQuestionLBL;
	JLabel viewExTDLBL;
	JLabel runExLBL;
	JLabel runExTDLBL;
	JLabel exerciseLBL;
	JLabel viewExMarksLBL;
	JLabel viewNotesLBL; 
	JLabel viewMOTDLBL; 
	JCButton exitButton;
	JCButton optionsButton;
	JCButton viewMOTDButton;
	JCButton viewNotesButton;
	JCButton viewSummaryButton;
	JCButton unitNotesButton;
    JCButton unitSummaryButton;
	JCButton developExButton;
	JCButton setupExButton;
	JCButton submitExButton;
	JCButton viewExQuestionButton;
	JCButton viewExTDButton;
	JCButton runExButton;
	JCButton runExTDButton;
	JCButton viewExMarksButton;
	JSplitPane corePanel;
	/**
	 * Null until buildTree finds at least one course.
	 */
	CustomTreeView treeView1;
	JTextField statusBarTextField;
	/**
	 * Right side of the split pane. The TextView option replaces it with a TextualArea or an
	 * HtmlArea, and both are used through NotesViewer.
	 */
	NotesViewer notesArea;
	// Tree view icons
	Icon closed_im;
	Icon open_im;
	Icon co_open_im;
	Icon co_closed_im;
	Icon un_open_im;
	Icon un_closed_im;
	Icon ex_im;
	
	JMenuBar mainMenuBar;
	JMenu systemMenu;//System
    JMenuItem miSystemMOTD;
    JMenuItem miOptions;
	JMenuItem miExit;
	JMenu courseMenu;//Course
    JMenuItem miViewMOTD;
	JMenuItem miViewNotes;
	JMenuItem miViewSummary;
	JMenuItem miViewCourseMarks; // left to be a ghost menu item
	JMenu unitMenu;//Unit
    JMenuItem miUnitNotes;
	JMenuItem miUnitSummary;
	JMenu exerciseMenu;//Exercise
    JMenuItem miSetup;
	JMenuItem miDevelop;
	JMenuItem miSubmit;
	JMenuItem miViewQuestion;
	JMenuItem miViewTestData;
	JMenuItem miViewMarks;
	JMenuItem miRunInteractively;
	JMenuItem miRunAgainstTestData;
	JMenu helpMenu;//Help
	JMenuItem miAbout;
	
	/**
	 * Reports a fixed minimum of 700 by 500.
	 */
	public Dimension getMinimumSize()
	{
		return new Dimension(700,500);
	}
	
	/**
	 * Called for every selection change, including one that clears the selection; handleTreeView
	 * returns early when no node comes back.
	 */
	public void valueChanged(TreeSelectionEvent e)
	{
		try {
			handleTreeView();
		} catch (RemoteException re) {
			System.out.println("Attention!! RemoteException on" + re.getMessage());
			new GeneralExceptionDialog(this, "Remote Exception", true, re.getMessage()).show();
		}
	}
	
	/**
	 * Forwards a closing event whose source is its frame to
	 * JFCCeilidhCourseViewFrame_WindowClosing.
	 */
	static class SymWindow extends WindowAdapter {
		private final JFCCeilidhCourseViewFrame frame;

		SymWindow(JFCCeilidhCourseViewFrame frame) {
			this.frame = frame;
		}

		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == frame)
				frame.JFCCeilidhCourseViewFrame_WindowClosing(event);
		}
	}
	
   	/**
   	 * Empty; the anonymous WindowAdapter registered in the constructor handles closing.
   	 */
   	void JFCCeilidhCourseViewFrame_WindowClosing(java.awt.event.WindowEvent event) {
    }

/**
 * Routes every toolbar button and menu item to its handler. A menu item and its toolbar button
 * share one handler, and miOptions goes to optionsButton_Clicked.
 */
class SymAction implements java.awt.event.ActionListener {
	/**
	 * Matches the event source by identity, first against each toolbar JButton and then against
	 * each menu item; a source that matches none is ignored. A new button or item needs a branch
	 * here as well as a listener registration.
	 */
	public void actionPerformed(java.awt.event.ActionEvent event) {
		Object object = event.getSource();
			// Events into methods stuff to store per object.
			
			if (object == viewMOTDButton.getButton())
				viewMOTDButton_Clicked(event);
 			else if (object == viewNotesButton.getButton())
				viewNotesButton_Clicked(event);
			else if (object == setupExButton.getButton())
				setupExButton_Clicked(event);
			else if (object == viewExQuestionButton.getButton())
				viewExQuestionButton_Clicked(event);
			else if (object == viewExTDButton.getButton())
				viewExTDButton_Clicked(event);
			else if (object == developExButton.getButton())
				developExButton_Clicked(event);
 			else if (object == runExButton.getButton())
				runExButton_Clicked(event);
 			else if (object == runExTDButton.getButton())
				runExTDButton_Clicked(event);
			else if (object == submitExButton.getButton())
				submitExButton_Clicked(event);
			else if (object == viewExMarksButton.getButton())
				viewExMarksButton_Clicked(event);
 			else if (object == exitButton.getButton())
				exitButton_Clicked(event);
			else if (object == optionsButton.getButton())
				optionsButton_Clicked(event); 
			else if (object == viewSummaryButton.getButton())
				viewSummaryButton_Clicked(event);
			else if (object == unitNotesButton.getButton()) 
				unitNotesButton_Clicked(event);
  			else if (object == unitSummaryButton.getButton()) 
				unitSummaryButton_Clicked(event);
       		else if (object == miAbout)
	    		miAbout_Action(event);
       		else if (object == miSystemMOTD)
				displaySystemMOTD();
			else if (object == miOptions)
	    		optionsButton_Clicked(event);
	    	else if (object == miExit)
    	        miExit_Action(event);
  			else if (object == miViewMOTD) 
				viewMOTDButton_Clicked(event);
			else if (object == miViewNotes) 
				viewNotesButton_Clicked(event);
			else if (object == miViewSummary) 
				viewSummaryButton_Clicked(event);
			else if (object == miViewCourseMarks) 
				miViewCourseMarks_Action(event);
		    else if (object == miUnitNotes) 
				unitNotesButton_Clicked(event);
  			else if (object == miUnitSummary) 
				unitSummaryButton_Clicked(event);
  			else if (object == miSetup) 
				setupExButton_Clicked(event);
  			else if (object == miDevelop) 
				developExButton_Clicked(event);
  			else if (object == miSubmit) 
				submitExButton_Clicked(event);
  			else if (object == miViewQuestion) 
				viewExQuestionButton_Clicked(event);
  			else if (object == miViewTestData) 
				viewExTDButton_Clicked(event);
  			else if (object == miViewMarks) 
				viewExMarksButton_Clicked(event);
   			else if (object == miRunInteractively) 
				runExButton_Clicked(event);
    		else if (object == miRunAgainstTestData) 
				runExTDButton_Clicked(event);
		}
	}

	/**
	 * Pairs each toolbar button with its enter and exit handlers, which highlight the button's
	 * caption and set or clear the status text.
	 */
	static class SymMouse extends MouseAdapter {
		private final JFCCeilidhCourseViewFrame frame;
	
		SymMouse(JFCCeilidhCourseViewFrame frame) {
			this.frame = frame;
		}
		
		public void mouseEntered(java.awt.event.MouseEvent event) {
			Object object = event.getSource();
			if (object == frame.viewMOTDButton.getButton()) {
				frame.viewMOTDButton_mouseEntered(event);
			} else if (object == frame.viewNotesButton.getButton()) {
				frame.viewNotesButton_mouseEntered(event);
			} else if (object == frame.setupExButton.getButton()) {
				frame.setupExButton_mouseEntered(event);
			} else if (object == frame.viewExQuestionButton.getButton()) {
				frame.viewExQuestionButton_mouseEntered(event);
			} else if (object == frame.viewExTDButton.getButton()) {
				frame.viewExTDButton_mouseEntered(event);
			} else if (object == frame.developExButton.getButton()) {
				frame.developExButton_mouseEntered(event);
			} else if (object == frame.runExButton.getButton()) {
				frame.runExButton_mouseEntered(event);
			} else if (object == frame.runExTDButton.getButton()) {
				frame.runExTDButton_mouseEntered(event);
			} else if (object == frame.submitExButton.getButton()) {
				frame.submitExButton_mouseEntered(event);
			} else if (object == frame.viewExMarksButton.getButton()) {
				frame.viewExMarksButton_mouseEntered(event);
			} else if (object == frame.exitButton.getButton()) {
				frame.exitButton_mouseEntered(event);
			} else if (object == frame.optionsButton.getButton()) {
				frame.optionsButton_mouseEntered(event);
			} else if (object == frame.viewSummaryButton.getButton()) {
				frame.viewSummaryButton_mouseEntered(event);
			} else if (object == frame.unitNotesButton.getButton()) {
				frame.unitNotesButton_mouseEntered(event);
			} else if (object == frame.unitSummaryButton.getButton()) {
				frame.unitSummaryButton_mouseEntered(event);
			}
		}
		
		public void mouseExited(java.awt.event.MouseEvent event) {
			Object object = event.getSource();
			if (object == frame.viewMOTDButton.getButton()) {
				frame.viewMOTDButton_mouseExited(event);
			} else if (object == frame.viewNotesButton.getButton()) {
				frame.viewNotesButton_mouseExited(event);
			} else if (object == frame.setupExButton.getButton()) {
				frame.setupExButton_mouseExited(event);
			} else if (object == frame.viewExQuestionButton.getButton()) {
				frame.viewExQuestionButton_mouseExited(event);
			} else if (object == frame.viewExTDButton.getButton()) {
				frame.viewExTDButton_mouseExited(event);
			} else if (object == frame.developExButton.getButton()) {
				frame.developExButton_mouseExited(event);
			} else if (object == frame.runExButton.getButton()) {
				frame.runExButton_mouseExited(event);
			} else if (object == frame.runExTDButton.getButton()) {
				frame.runExTDButton_mouseExited(event);
			} else if (object == frame.submitExButton.getButton()) {
				frame.submitExButton_mouseExited(event);
			} else if (object == frame.viewExMarksButton.getButton()) {
				frame.viewExMarksButton_mouseExited(event);
			} else if (object == frame.exitButton.getButton()) {
				frame.exitButton_mouseExited(event);
			} else if (object == frame.optionsButton.getButton()) {
				frame.optionsButton_mouseExited(event);
			} else if (object == frame.viewSummaryButton.getButton()) {
				frame.viewSummaryButton_mouseExited(event);
			} else if (object == frame.unitNotesButton.getButton()) {
				frame.unitNotesButton_mouseExited(event);
			} else if (object == frame.unitSummaryButton.getButton()) {
				frame.unitSummaryButton_mouseExited(event);
			}
		}
		
	}
	
	/**
	 * Entering a button paints its caption in kSELECTEDCOLOR and describes the action with the
	 * names from the current selection.
	 */
	void viewMOTDButton_mouseEntered(java.awt.event.MouseEvent event) {
				viewMOTDLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText(
									"View the Message Of The Day of the " 
									+ currCourse + " course");
	}
	
	void viewNotesButton_mouseEntered(java.awt.event.MouseEvent event) {	
				viewNotesLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("View "+currCourse + "'s notes");
	}

	void setupExButton_mouseEntered(java.awt.event.MouseEvent event) {
				setupExLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("Setup the " + currExercise+" exercise");
	}
	
	void viewExQuestionButton_mouseEntered(java.awt.event.MouseEvent event) {	
				viewExQuestionLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("View "+currExercise + "'s question");
	}

	void viewExTDButton_mouseEntered(java.awt.event.MouseEvent event) {
				viewExTDLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("View "+currExercise + "'s Test Data (if available)");
	}
	
	void developExButton_mouseEntered(java.awt.event.MouseEvent event) {	
				developExLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("Develop the " + currExercise+" exercise (launches the developping environment)");
	}

	void runExButton_mouseEntered(java.awt.event.MouseEvent event) {
				runExLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("Run your solution of exercise "+ currExercise + " interactively");
	}
	
	void runExTDButton_mouseEntered(java.awt.event.MouseEvent event) {	
				runExTDLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("Run your solution of exercise "+ currExercise + " against test data");
	}

	void submitExButton_mouseEntered(java.awt.event.MouseEvent event) {
				SubmitExLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("Submit the solution you developed for exercise "+currExercise);
	}
	
	void viewExMarksButton_mouseEntered(java.awt.event.MouseEvent event) {	
				viewExMarksLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("View the marks of your last submission of exercise "+currExercise);
	}

	void exitButton_mouseEntered(java.awt.event.MouseEvent event) {
				exitLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("Exit CourseMaster");
	}

	void optionsButton_mouseEntered(java.awt.event.MouseEvent event) {	
				optionsLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("User Options");
	}

	void viewSummaryButton_mouseEntered(java.awt.event.MouseEvent event) {
				viewSummaryLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("View "+currCourse + "'s summary");
	}

	void unitNotesButton_mouseEntered(java.awt.event.MouseEvent event) {	
				unitNotesLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("View "+currUnit + "'s notes");
	}

	void unitSummaryButton_mouseEntered(java.awt.event.MouseEvent event) {
				unitSummaryLBL.setForeground(kSELECTEDCOLOR);
				statusBarTextField.setText("View "+currUnit + "'s summary");
	}

    /**
     * Leaving a button sets its caption to kENABLEDCOLOR and empties the status bar.
     */
    void viewMOTDButton_mouseExited(java.awt.event.MouseEvent event) {
    				viewMOTDLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    }
 
 	void viewNotesButton_mouseExited(java.awt.event.MouseEvent event) {
    				viewNotesLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    } 

  	void setupExButton_mouseExited(java.awt.event.MouseEvent event) {
    				setupExLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    }
 
 	void viewExQuestionButton_mouseExited(java.awt.event.MouseEvent event) {
    				viewExQuestionLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    } 

  	void viewExTDButton_mouseExited(java.awt.event.MouseEvent event) {
    				viewExTDLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    }
 
 	void developExButton_mouseExited(java.awt.event.MouseEvent event) {
    				developExLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    } 

  	void runExButton_mouseExited(java.awt.event.MouseEvent event) {
    				runExLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    }
 
 	void runExTDButton_mouseExited(java.awt.event.MouseEvent event) {
    				runExTDLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    } 

  	void submitExButton_mouseExited(java.awt.event.MouseEvent event) {
    				SubmitExLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    }
 
 	void viewExMarksButton_mouseExited(java.awt.event.MouseEvent event) {
    				viewExMarksLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    } 

  	void exitButton_mouseExited(java.awt.event.MouseEvent event) {
    				exitLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    }
 
 	void optionsButton_mouseExited(java.awt.event.MouseEvent event) {
    				optionsLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    } 

  	void viewSummaryButton_mouseExited(java.awt.event.MouseEvent event) {
    				viewSummaryLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    }
 
 	void unitNotesButton_mouseExited(java.awt.event.MouseEvent event) {
    				unitNotesLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    } 

  	void unitSummaryButton_mouseExited(java.awt.event.MouseEvent event) {
    				unitSummaryLBL.setForeground(kENABLEDCOLOR);
    				statusBarTextField.setText("");
    }      

/**
 * An AWT panel whose preferred size is fixed when it is constructed. Layouts read it through
 * preferredSize, which getPreferredSize in java.awt.Component calls.
 */
public class ResPanel extends Panel
{
	private Dimension prefDim;
	/**
	 * Being an inner class, it can only be created through an instance of the frame.
	 */
	public ResPanel(Dimension d)
	{
		prefDim= d;
	}
	public Dimension preferredSize()
	{
		return prefDim;
	}
}
}
