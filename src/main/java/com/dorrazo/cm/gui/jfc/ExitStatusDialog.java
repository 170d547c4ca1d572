/*
 * Reports a run's exit status and writes the run's standard output into the parent frame's notes
 * area. Both happen in the constructor, so the notes area is updated as soon as the dialog is
 * built, even if it is never shown. The parent must be the course view frame, since it is cast to
 * reach that area. OK or closing the window only hides the dialog.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.client.run.RunTestData;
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

public class ExitStatusDialog extends Dialog {

    RunTestData myRunTestData;
    Label label1;
    Button okButton;
    ImageViewer imageViewer1;

    void okButton_Clicked(ActionEvent event) {
        setVisible(false);
    } // okButton_Clicked

    public ExitStatusDialog(Frame parent, boolean modal, RunTestData rtd) {
        super(parent, modal);
        setResizable(false);

        // Keep a reference to the RunTestData object
        myRunTestData = rtd;
        setLayout(null);
        setVisible(false);
        // The window's insets are added to the 234 by 132 content size, and each component below
        // is offset by the left and top insets, so the layout stays inside the borders.
        setSize(insets().left + insets().right + 234, insets().top + insets().bottom + 132);
        // The status is read from the run data and shown as text; if getExitStatus returns 1, the
        // label reads "Exit Status: 1".
        label1 = new Label("Exit Status: " + rtd.getExitStatus());
        ((JFCCeilidhCourseViewFrame) parent).notesArea.setText(rtd.getStdout());
        label1.setBounds(insets().left + 72, insets().top + 36, 132, 21);
        add(label1);
        okButton = new Button();
        okButton.setLabel("OK");
        okButton.setBounds(insets().left + 84, insets().top + 84, 66, 27);
        add(okButton);
        imageViewer1 = new ImageViewer();
        imageViewer1.setBounds(insets().left + 12, insets().top + 24, 45, 45);
        add(imageViewer1);
        setTitle(Common.getNameAndVersion());
        addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    setVisible(false);
                }
            });

        // Register ActionListener object
        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);
    }

    public ExitStatusDialog(Frame parent, String title, boolean modal, RunTestData rtd) {
        this(parent, modal, rtd);
        setTitle(title);
    }

    public synchronized void show() {
        // Center the dialog in the parent's client area.
        Rectangle bounds = getParent().bounds();
        Rectangle abounds = bounds();

        move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);

        super.show();
    }

    class SymAction implements ActionListener {

        /**
         * Only the OK button is wired to this listener.
         */
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();

            if (object == okButton)
                okButton_Clicked(event);
        }
    } // Class to implement ActionListener
}
