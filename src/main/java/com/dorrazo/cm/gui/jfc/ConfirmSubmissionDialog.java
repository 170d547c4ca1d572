/*
 * Asks the student to confirm a submission and shows which attempt this would be out of the
 * allowed maximum. The constructor asks the exercise client how many tries the parent frame's
 * selected item already has, then lays the dialog out at fixed positions. Yes hands control back
 * to the parent's continueSubmission; No or closing the window only reports that nothing was
 * submitted. The parent must be the course view frame, because it is cast to that type and
 * supplies the item, the exercise name and the continuation.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.archiving.ArchivingRetrievalException;
import com.dorrazo.cm.main.CeilidhConfig;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;
import com.dorrazo.cm.server.SecurityCheckException;
import com.dorrazo.cm.submit.SubmissionException;
import com.dorrazo.cm.utils.Common;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.rmi.RemoteException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class ConfirmSubmissionDialog extends JDialog {

    /**
     * Course view frame that owns the dialog and supplies the selected item, the exercise name for
     * the title and the continuation called on Yes.
     */
    JFCCeilidhCourseViewFrame myParent;
    JLabel label1, label2;
    JButton yesButton, noButton;

    void noButton_Clicked(ActionEvent event) {
        hide();// Hide the JDialog 
        func_no_button();
        setVisible(false);
    }

    /**
     * The dialog is hidden before the parent continues, so the confirmation is off screen while
     * the submission proceeds.
     */
    void yesButton_Clicked(ActionEvent event) {
        hide();// Hide the JDialog 
        myParent.continueSubmission();
        setVisible(false);
    }

    public ConfirmSubmissionDialog(Frame parent, boolean modal) throws SubmissionException {
        // Let the parent's constructor do its thing
        super(parent, modal);
        setResizable(false);
        myParent = (JFCCeilidhCourseViewFrame) parent;
        int subNr = 0;
        int totalSubNr = 0;
	
	try {
    	    // The stored count is of earlier tries, so adding one gives this submission's number.
    	    // With 2 earlier tries and a maximum of 3, the label reads "Proceed with submission 3
    	    // of 3?".
    	    subNr = JFCCeilidhCourseViewFrame.fgExerciseClient.getSubmissionTries((ExerciseBrowseItem) myParent.tbI);
    	    subNr++;
    	    totalSubNr = ((ExerciseBrowseItem) myParent.tbI).getProperties().getMax_Sub();
	} catch (SecurityCheckException sce) {
      	    throw new SubmissionException(sce.getMessage());
	} catch (ArchivingRetrievalException are){
	    throw new SubmissionException(are.getMessage());
	} catch (RemoteException re){
	    throw new SubmissionException(re.getMessage());
	}
        getContentPane().setLayout(null);
        setVisible(false);
        setSize(300, 150);

        label1 = new JLabel ("Proceed with submission " + subNr + " of " + totalSubNr + "?");
        label1.setBounds(65, 30, 250, 21);
        this.getContentPane().add(label1);

	String comparison = null;
        // Past the maximum, for example a 4th try when Max_Sub is 3, the dialog still offers to
        // submit but adds a note limiting it to extension holders.
        if (subNr > totalSubNr) comparison = new String("(For extension holders only)");
        else comparison = new String("");

        label2 = new JLabel(comparison);
        label2.setBounds(60, 41, 200, 50);
        this.getContentPane().add(label2);

	yesButton = new JButton();
        yesButton.setLabel("Yes");
        yesButton.setBounds(60, 90, 66, 27);
        this.getContentPane().add(yesButton);
        noButton = new JButton();
        noButton.setLabel("No");
        noButton.setBounds(144, 90, 66, 27);
        this.getContentPane().add(noButton);

        // Borderless, unfilled button that only displays the question icon, loaded from the images
        // folder under the configured root.
        JButton jb = new JButton(new ImageIcon(CeilidhConfig.getCeilidhRoot() + File.separator + "images"
                                         + File.separator + "dialogimages" + File.separator + "question.gif"
                                 ));
        jb.setBorderPainted(false);
        jb.setContentAreaFilled(false);
        jb.setBounds(11, 20, 57, 57);
        this.getContentPane().add(jb);
        setTitle("Submission of " + myParent.currExercise);

        // Closing the window counts as declining the submission
        addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    ConfirmSubmissionDialog.this.hide();
                    func_no_button();
                }
            }); // End "addWindowListener"

	// Register ActionListener object
	SymAction lSymAction = new SymAction();
	yesButton.addActionListener(lSymAction);
	noButton.addActionListener(lSymAction);
    }

    public ConfirmSubmissionDialog(Frame parent, String title, boolean modal) throws SubmissionException {
	this(parent, modal);
	setTitle(title);
    }

    public synchronized void show() {
	// Center the dialog in the parent's client area.
	Rectangle bounds = getParent().bounds();
	Rectangle abounds = bounds();

	// A parent at x 100 and width 500 with this 300-wide dialog gives x = 100 + (500 - 300) / 2 =
	// 200.
	move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);

	super.show();
    }

    public void func_no_button() {
        JOptionPane.showMessageDialog(
            this,
            "Nothing submitted!",
            Common.getNameAndVersion(),
            JOptionPane.INFORMATION_MESSAGE);
    }

    class SymAction implements ActionListener {

        /**
         * Routes the event by comparing its source with each button by identity; any other source
         * is ignored.
         */
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == yesButton)
                yesButton_Clicked(event);
            else if (object == noButton)
                noButton_Clicked(event);
        }
    } // Class to implement ActionListener
}
