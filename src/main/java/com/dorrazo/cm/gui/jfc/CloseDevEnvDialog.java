/*
 * AWT dialog with a three-line notice, an image viewer and an OK button at fixed positions. OK and
 * the close box only hide it, and show recentres it over the parent each time.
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

/**
 * Dialog telling the user to close the running Developer Environment first.
 */
public class CloseDevEnvDialog extends Dialog {

    void okButton_Clicked(ActionEvent event)
    {
	this.setVisible(false);	 
    }


    public CloseDevEnvDialog(Frame parent, boolean modal)
    {
	super(parent, modal);
	setResizable(false);
	setLayout(null);
	// Fixed 303 by 150 size with a null layout; every child is placed by setBounds, so longer
	// texts need matching bounds.
	setSize(303,150);	setVisible(false);	
	label1.setText("The  Developer  Environment  is  running!");
	add(label1);
	label1.setBounds(65,30,226,21);	
	okButton.setLabel("OK");		
	add(okButton);	
	okButton.setBounds(123,105,66,27);
	label2.setText("Please close the Developer Environment");		
	add(label2);		
	label2.setBounds(65,48,250,21);
	label3.setText("first.");
	add(label3);
	label3.setBounds(65,64,85,22);
	add(imageViewer1);
	imageViewer1.setBounds(11,31,45,45);
	// The title shows the name and version unless the three-argument constructor replaces it
	// afterwards.
	setTitle(Common.getNameAndVersion() );
	
	addWindowListener(new WindowAdapter()	{
		public void windowClosing(WindowEvent e)	{
		    CloseDevEnvDialog.this.setVisible(false);			         
		}
	    }
		);				       
	SymAction lSymAction = new SymAction();
	okButton.addActionListener(lSymAction);
    }
    
    public CloseDevEnvDialog(Frame parent, String title, boolean modal)
    {
	this(parent, modal);
	this.setTitle(title);
    }
    
    public synchronized void show() 
    {
	// Center the dialog within its parent.
	Rectangle r1;
	Rectangle r2;
	
	r1 = this.getParent().bounds();
	r2 = this.bounds();
	// Same centring as the about box: a parent at (0,0) sized 800x600 puts this 303x150 dialog at
	// x = 497/2 = 248 with integer division, and y = 450/2 = 225.
	this.move(r1.x + (r1.width - r2.width)/2, r1.y + (r1.height - r2.height)/2);
	super.show();
    }
    
    Label label1 = new Label();
      Button okButton = new Button();
	Label label2 = new Label();
	  Label label3 = new Label();
	  symantec.itools.multimedia.ImageViewer imageViewer1 = new symantec.itools.multimedia.ImageViewer();

    class SymAction implements ActionListener
    {
	public void actionPerformed(ActionEvent event)
	{
	    Object object = event.getSource();
	    // Only the OK button registers this listener, so the source check only filters out other
	    // senders.
	    if (object == okButton)
		okButton_Clicked(event);
	}
    }
}
