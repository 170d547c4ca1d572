/*
 * A fixed-size dialog telling the user that no previous submission was found, so there are no
 * marks to view. Both lines of text and the OK button are at absolute positions. OK and the close
 * box only hide the dialog, which leaves it reusable.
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

public class NoPreviousSubmissionDialog extends Dialog {

	public NoPreviousSubmissionDialog(Frame parent, boolean modal) {
		super(parent, modal);

		//{{INIT_CONTROLS
		setResizable(false);
		// Because the layout is null, positions and sizes come only from the setBounds calls
		// below.
		setLayout(null);
		setSize(350,150);
		setVisible(false);
		label1.setText("Cannot locate a previous submission.");
		add(label1);
		label1.setBounds(72,36,350,21);
		okButton.setLabel("OK");
		add(okButton);
		okButton.setBounds(120,108,100,27);
		add(imageViewer1);
		imageViewer1.setBounds(12,36,45,45);
		label2.setText("No marks to be viewed!");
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

	public NoPreviousSubmissionDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * Places the dialog's top-left corner so that it is centred over the parent frame. For
	 * example, a parent at (0,0) sized 1000 by 700 gives (325,275) for this 350 by 150 dialog. A
	 * parent is needed, because getParent() is read directly.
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
	 * Only OK is registered, and events from any other source are ignored.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == okButton)
				okButton_Clicked(event);
		}
	}

}
