/*
 * A single-message dialog stating that the exercise has no test data files. It holds one label,
 * one image viewer and an OK button at absolute positions. OK and the close box both hide it
 * without disposing it.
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

public class NoTestDataFilesDialog extends Dialog {

	public NoTestDataFilesDialog(Frame parent, boolean modal) {
		super(parent, modal);

		//{{INIT_CONTROLS
		setResizable(false);
		// There is no layout manager, so the setBounds calls below fix every component's place and
		// size.
		setLayout(null);
		setSize(285,139);
		setVisible(false);
		label1.setText("No test data files for this exercise!");
		add(label1);
		label1.setBounds(72,48,192,21);
		okButton.setLabel("OK");
		add(okButton);
		okButton.setBounds(108,96,66,27);
		add(imageViewer1);
		imageViewer1.setBounds(12,36,45,45);
		//}}

		//{{REGISTER_LISTENERS
		Common.getNameAndVersion ();
		addWindowListener (new WindowAdapter () {
		public void windowClosing (WindowEvent e) {
			setVisible(false);
		}
		});
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		//}}
	}

	public NoTestDataFilesDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * Centres the dialog over its parent, dropping halves. An 800 by 600 parent at (0,0) gives
	 * (257,230) for this 285 by 139 dialog, from 515/2 and 461/2.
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
	//}}

	void okButton_Clicked(ActionEvent event) {
		setVisible(false);
	}

	/**
	 * Only events whose source is okButton reach okButton_Clicked.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == okButton)
				okButton_Clicked(event);
		}
	}
}
