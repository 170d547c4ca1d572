/*
 * Tells the user that a closed exercise cannot be submitted. It is purely informational: OK and
 * closing the window both just hide it, and nothing is reported back to the parent. Components
 * come from field initialisers, which run before the constructor body lays them out with absolute
 * bounds, and show centres the dialog on the parent.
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

public class ExerciseIsClosedDialog extends Dialog {

    void okButton_Clicked(ActionEvent event) {
        setVisible(false);
    } // okButton_Clicked

    public ExerciseIsClosedDialog(Frame parent, boolean modal) {
        // Let the parent's constructor do its thing
        super(parent, modal);
        setResizable(false);

        // With a null layout each component keeps the fixed bounds set below in the 300 by 150
        // window.
        setLayout(null);
        setSize(300, 150);
        setVisible(false);
        label1.setText("Cannot submit this exercise!");
        add(label1);
        label1.setBounds(72, 36, 350, 21);
        okButton.setLabel("OK");
        add(okButton);
        okButton.setBounds(90, 108, 115, 27);
        add(imageViewer1);
        imageViewer1.setBounds(12, 36, 45, 45);
        label2.setText("This exercise is CLOSED.");
        add(label2);
        label2.setBounds(72, 60, 350, 20);
        add(imageViewer2);
        imageViewer2.setBounds(12, 36, 45, 45);

        setTitle(Common.getNameAndVersion());
        addWindowListener(new WindowAdapter() {
                // Closing the window has the same effect as pressing OK.
                public void windowClosing(WindowEvent e) {
                    setVisible(false);
                }
            });

        // Register ActionListener object
        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);
    }

    public ExerciseIsClosedDialog(Frame parent, String title, boolean modal) {
        this(parent, modal);
        setTitle(title);
    }

    public synchronized void show() {
        // Center the dialog in the parent's client area.
        Rectangle bounds = getParent().bounds();
        Rectangle abounds = bounds();

        // Half the width and height difference between parent and dialog is added to the parent's
        // origin, which centres the dialog on it.
        move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);

        super.show();
    }

    /**
     * These are created at construction, before the constructor body sets their text and bounds.
     */
    Label label1 = new Label();
    Button okButton = new Button();
    ImageViewer imageViewer1 = new ImageViewer();
    Label label2 = new Label();
    ImageViewer imageViewer2 = new ImageViewer();

    class SymAction implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();

            if (object == okButton)
                okButton_Clicked(event);
        }
    } // Class to implement ActionListener
}
