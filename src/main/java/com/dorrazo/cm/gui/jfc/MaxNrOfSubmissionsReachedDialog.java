/*
 * A fixed-size dialog stating that an exercise cannot be submitted because the maximum number of
 * submissions has been reached. Its components sit at absolute pixel positions. OK and the close
 * box both only hide it, so the same instance can be shown again.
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

public class MaxNrOfSubmissionsReachedDialog extends Dialog {

	public MaxNrOfSubmissionsReachedDialog(Frame parent, boolean modal) {
		super(parent, modal);

		//{{INIT_CONTROLS
		setResizable(false);
		// There is no layout manager, so each component gets explicit bounds after being added;
		// without them it would have zero size.
		setLayout(null);
		setSize(350,150);
		setVisible(false);
		label1.setText("Cannot submit this exercise!");
		add(label1);
		label1.setBounds(72,36,350,21);
		okButton.setLabel("OK");
		add(okButton);
		okButton.setBounds(120,108,100,27);
		add(imageViewer1);
		imageViewer1.setBounds(12,36,45,45);
		label2.setText("Maximum number of submitions reached.");
		add(label2);
		label2.setBounds(72,60,350,20);
		add(imageViewer2);
		imageViewer2.setBounds(12,36,45,45);
		//}}

		//{{REGISTER_LISTENERS
		setTitle (Common.getNameAndVersion ());
		addWindowListener (new WindowAdapter () {
		public void windowClosing (WindowEvent e) {
			setVisible(false);
		}
		});
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		//}}
	}

	public MaxNrOfSubmissionsReachedDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * Centres the dialog over its parent using integer halving. For example, a 350 by 150 dialog
	 * over an 800 by 600 parent at (100,50) moves to (325,275). When the dialog is modal,
	 * super.show() returns only after the dialog has been hidden.
	 */
	public synchronized void show() {
		Rectangle bounds = getParent().bounds();
		Rectangle abounds = bounds();
		move(bounds.x + (bounds.width - abounds.width)/ 2,
		bounds.y + (bounds.height - abounds.height)/2);

		super.show();
	}

	//{{DECLARE_CONTROLS
	Label label1 = new Label();
	Button okButton = new Button();
	ImageViewer imageViewer1 = new ImageViewer();
	Label label2 = new Label();
	ImageViewer imageViewer2 = new ImageViewer();
	//}}

	void okButton_Clicked(ActionEvent event) {
		setVisible(false);
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == okButton)
				okButton_Clicked(event);
		}
	}

}
