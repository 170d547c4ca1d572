/*
 * Shows an exception's text in a read-only, scrollable area beside a stop icon, with an OK button
 * that hides the dialog. The caller supplies the text, which is fixed at construction, and closing
 * the window hides the dialog the same way. The four-argument constructor replaces the default
 * "General Exception" title, and show centres the dialog on its parent before displaying it.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.main.CeilidhConfig;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class GeneralExceptionDialog extends JDialog {

    JButton okButton;
    JTextArea textArea1;
    JScrollPane textArea1Pane;

    void okButton_Clicked(ActionEvent event) {
        setVisible(false);
    }

    public GeneralExceptionDialog(Frame parent, boolean modal, String exceptionStr) {
        super(parent, modal);
        setResizable(false);
        getContentPane().setLayout(null);
        setVisible(false);
        setSize(400, 200);
        
        textArea1 = new JTextArea(exceptionStr);
        textArea1.setEditable(false);
        textArea1.setBackground(Color.white);
	// Wrapping the area in a scroll pane lets long text fit the fixed 315 by 110 region; the pane
	// gets the bounds, not the area.
	textArea1Pane = new JScrollPane(textArea1);
        textArea1Pane.setBounds(74, 25, 315, 110);
        getContentPane().add(textArea1Pane);
        
        okButton = new JButton();
        okButton.setLabel("OK");
        okButton.setBounds(186, 140, 66, 27);
        getContentPane().add(okButton);
        
	// Borderless, unfilled button with no listener, used only to draw the stop icon from the
	// images folder under the configured root.
	JButton jb = new JButton(new ImageIcon( CeilidhConfig.getCeilidhRoot() + File.separator + "images"
                                             + File.separator + "dialogimages" + File.separator + "criticalstop.gif"
	));

        jb.setBorderPainted(false);
        jb.setContentAreaFilled(false);
        jb.setBounds(12, 24, 57, 57);
        this.getContentPane().add(jb);
        setTitle("General Exception");

        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
		setVisible(false);
            }
        }); // End "addWindowListener"

        // Register ActionListener object
        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);
    }

    public GeneralExceptionDialog(Frame parent, String title, boolean modal, String exceptionStr) {
	this(parent, modal, exceptionStr);
	setTitle(title);
    }

    public synchronized void show() {
	// Center the dialog in the parent's client area.
	Rectangle bounds = getParent().bounds();
	Rectangle abounds = bounds();

	// For a parent 400 high at y 50, this 200-high dialog lands at y = 50 + (400 - 200) / 2 = 150.
	move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);

	super.show();
    }

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            // Only OK is registered, so any other source is ignored.
            Object object = event.getSource();
            if (object == okButton)
                okButton_Clicked(event);
        }
    } // Class to implement ActionListener
}
