/*
 * A small dialog warning that an exercise is not set up because no test data is available. It is
 * 252 by 150 pixels with absolute positions, and OK or the close box only hide it, so it can be
 * shown again.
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

public class NoTestDataDialog extends Dialog {

	public NoTestDataDialog(Frame parent, boolean modal) {
		super(parent, modal);

		//{{INIT_CONTROLS
		setResizable(false);
		// The layout is null, so each control's place comes only from its setBounds call.
		setLayout(null);
		setSize(252,150);
		setVisible(false);
		label1.setText("Exercise not set up:");
		add(label1);
		label1.setBounds(72,36,168,21);
		okButton.setLabel("OK");
		add(okButton);
		okButton.setBounds(96,108,66,27);
		add(imageViewer1);
		imageViewer1.setBounds(12,36,45,45);
		label2.setText("No Test Data available!");
		add(label2);
		label2.setBounds(72,60,161,20);
		add(imageViewer2);
		imageViewer2.setBounds(12,36,45,45);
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

	public NoTestDataDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * Centres the dialog using integer halving. An 800 by 600 parent at (0,0) places this 252 by
	 * 150 dialog at (274,225). For a modal dialog, super.show() blocks until the dialog is hidden.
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

	/**
	 * Action events from anything other than okButton are ignored.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == okButton)
				okButton_Clicked(event);
		}
	}

}
