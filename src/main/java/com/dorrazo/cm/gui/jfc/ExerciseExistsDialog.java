/*
 * Asks whether an existing exercise should be overwritten. Yes has the parent frame remove the
 * model solution and continue the setup; No or closing the window shows a modal NothingSetupDialog
 * instead. The AWT components are created by field initialisers, which run before the constructor
 * body, so the constructor can position them. The parent must be the course view frame because it
 * is cast to that type.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.utils.Common;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import symantec.itools.multimedia.ImageViewer;

public class ExerciseExistsDialog extends Dialog {

    JFCCeilidhCourseViewFrame myParent;

    void noButton_Clicked(ActionEvent event) {
        hide();// Hide the Dialog 
        new NothingSetupDialog(myParent, true).show();

        setVisible(false);
    } // noButton_Clicked

    void yesButton_Clicked(ActionEvent event) {
        hide();// Hide the Dialog 
        myParent.removeModelSolutionAndContinueExerciseSetup();
        setVisible(false);
    } // yesButton_Clicked

    public ExerciseExistsDialog(Frame parent, boolean modal) {
        // Let the parent's constructor do its thing
        super(parent, modal);
        setResizable(false);

        myParent = (JFCCeilidhCourseViewFrame) parent;

        setLayout(null);
        setSize(249, 150);
        setVisible(false);
        // With a null layout every component sits at absolute bounds in the 249 by 150 window, so
        // longer text or a new size means adjusting these bounds by hand.
        label1.setText("Exercise Exists! Overwrite?");
        add(label1);
        label1.setBounds(74, 41, 166, 21);
        yesButton.setLabel("Yes");
        add(yesButton);
        yesButton.setBounds(60, 96, 66, 27);
        noButton.setLabel("No");
        add(noButton);
        noButton.setBounds(144, 96, 66, 27);
        add(imageViewer1);
        imageViewer1.setBounds(14, 29, 45, 45);

        setTitle(Common.getNameAndVersion());
        addWindowListener(new WindowAdapter() {
                // Closing the window is treated like No, so the user sees the nothing-set-up
                // notice whenever Yes was not pressed.
                public void windowClosing(WindowEvent e) {
                    ExerciseExistsDialog.this.hide();
                    new NothingSetupDialog(myParent, true).show();
                }
            });

        // Register ActionListener object
        SymAction lSymAction = new SymAction();
        yesButton.addActionListener(lSymAction);
        noButton.addActionListener(lSymAction);
    }

    public ExerciseExistsDialog(Frame parent, String title, boolean modal) {
        this(parent, modal);
        setTitle(title);
    }

    public synchronized void show() {
        // Center the dialog in the parent's client area.
        Rectangle bounds = getParent().bounds();
        Rectangle abounds = bounds();

        move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);

        super.show();
    }

    /**
     * These are initialised when the instance is created, ahead of the constructor body that sets
     * their text and bounds.
     */
    Label label1 = new Label();
    Button yesButton = new Button();
    Button noButton = new Button();
    ImageViewer imageViewer1 = new ImageViewer();

    class SymAction implements ActionListener {

        /**
         * Routes the event by source identity to the handler for the button pressed.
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
