/*
 * Shows a fixed "Setup Successful!" message with an image beside it in a non-resizable AWT dialog.
 * show() centres it over the parent, and both the OK button and the window's close box only hide
 * it, so the same instance can be shown again.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.utils.Common;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import symantec.itools.multimedia.ImageViewer;

public class SuccessfulSetupDialog extends Dialog
{
	
	public SuccessfulSetupDialog(Frame parent, boolean modal)
	{
		super(parent, modal);
		
		setResizable(false);		
	
		//{{INIT_CONTROLS
		setLayout(null);
		setSize(234, 134);
		setVisible(false);
		// The controls come from field initialisers, which run straight after super(...), so they
		// already exist here. With the null layout, each setBounds is an absolute pixel position.
		label1.setText("Setup Successful!");
		add(label1);
		label1.setBounds(72, 36, 156, 21);
		okButton.setLabel("OK");
		add(okButton);
		okButton.setBounds(84, 84, 66, 27);
		add(imageViewer1);
		imageViewer1.setBounds(12, 24, 45, 45);
		//}}
		
		//{{REGISTER_LISTENERS
		setTitle(Common.getNameAndVersion()); 
		addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					setVisible(false);
				}
			} );

		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		//}}
	}

	public SuccessfulSetupDialog(Frame parent, String title, boolean modal)
	{
		this(parent,modal);
		setTitle(title);
	}

	/**
	 * Shows the dialog.
	 */
	public synchronized void show()
	{
		// Centres on the parent: a 500x400 parent at (100,100) and this 234x134 dialog give a
		// position of (233,233).
		Rectangle bounds = 
			getParent().bounds();
		
		Rectangle abounds = 
			bounds();

		move( 
			bounds.x + (bounds.width - abounds.width)/ 2,
			bounds.y + (bounds.height - abounds.height)/2);

		super.show();
	}
    
    void okButton_Clicked(ActionEvent event)
	{
		setVisible(false);
	}

	//{{DECLARE_CONTROLS
	Label label1 = new Label();
	Button okButton = new Button();
	ImageViewer imageViewer1 = new ImageViewer();
	//}}
	
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			// Only events from the OK button are handled; events from any other source are
			// ignored.
			if (object == okButton)
				okButton_Clicked(event);
		}
	}
}
