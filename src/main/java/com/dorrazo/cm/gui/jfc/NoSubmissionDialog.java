/*
 * A fixed-size dialog reporting that the compiled solution cannot be found and asking the user to
 * compile again. Its components sit at absolute positions, and OK or the close box only hide the
 * dialog.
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

public class NoSubmissionDialog extends Dialog {

	public NoSubmissionDialog(Frame parent, boolean modal) {
		super(parent, modal);

		//{{INIT_CONTROLS
		setResizable(false);
		// With no layout manager, the setBounds calls below are the only placement; a component
		// added without them stays at zero size.
		setLayout(null);
		setSize(350,150);
		setVisible(false);
		label1.setText("Cannot locate the executable solution!");
		add(label1);
		label1.setBounds(72,36,350,21);
		okButton.setLabel("OK");
		add(okButton);
		okButton.setBounds(120,108,100,27);
		add(imageViewer1);
		imageViewer1.setBounds(12,36,45,45);
		label2.setText("Please compile your source again");
		add(label2);
		label2.setBounds(72,60,350,20);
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

	/**
	 * The window title is set only through this constructor.
	 */
	public NoSubmissionDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * Centres the dialog over its parent. With a 600 by 400 parent at (50,50), this 350 by 150
	 * dialog goes to (175,175). If the parent is smaller than the dialog, the offset is negative
	 * and the dialog overhangs the parent.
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
