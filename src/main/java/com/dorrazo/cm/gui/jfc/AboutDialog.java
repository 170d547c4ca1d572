/*
 * Shows a fixed-size about box with the product name and version, two text lines, an image and an
 * OK button, all at absolute positions. OK and the window close box both only hide the dialog, so
 * the same instance can be shown again. show centres it over its parent each time it is called.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.main.CeilidhConfig;
import com.dorrazo.cm.utils.Common;

import java.awt.Font;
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
import javax.swing.JLabel;

/**
 * An about box dialog.
 */
public class AboutDialog extends JDialog {

    void okButton_Clicked(ActionEvent event)
    {
	this.setVisible(false);	 
    }


    public AboutDialog(Frame parent, boolean modal)
    {
	super(parent, modal);
	setResizable(false);
	setTitle("About CourseMaster");	
	getContentPane().setLayout(null);	
	setSize(280,160);	
	setVisible(false);	
			
	// The label and button fields are initialised at declaration, which runs before this
	// constructor body, so they are ready to use here.
	label1.setText(Common.getNameAndVersion());	
	getContentPane().add(label1);	
	label1.setFont(new Font("System", Font.BOLD, 16));	
	label1.setBounds(110,22,144,21);	label2.setText("(c) 2002 Example Labs,");	
	getContentPane().add(label2);	
	label2.setBounds(110,52,244,21);	
	label3.setText("The Example University");	
	getContentPane().add(label3);	
	label3.setBounds(110,69,264,21);	
	okButton.setText("OK");	okButton.setActionCommand("OK");	
	getContentPane().add(okButton);	
	okButton.setBounds(106,108,66,27);
	getContentPane().add(okButton);
	
	// The icon is loaded from images/dialogimages under the root that CeilidhConfig returns; the
	// button gets no listener, so clicking the picture does nothing.
	JButton jb = new JButton(new ImageIcon(
									   CeilidhConfig.getCeilidhRoot() + File.separator+ "images"+
									   File.separator+ "dialogimages" + File.separator +
									   "cmabout.gif"));
	
	// With border and fill turned off, the button draws as a bare image.
	jb.setBorderPainted(false);
	jb.setContentAreaFilled(false);
	
	jb.setBounds(2,2,102,102);
	getContentPane().add(jb);
	setTitle("About CourseMaster");
	
	addWindowListener(new WindowAdapter()	{
		public void windowClosing(WindowEvent e)	{
		    AboutDialog.this.setVisible(false);			         
		}
	    }
		);				       
	SymAction lSymAction = new SymAction();
	okButton.addActionListener(lSymAction);
    }
    
    public AboutDialog(Frame parent, String title, boolean modal)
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
	// Centres over the parent: a 600x400 parent at (100,100) and this 280x160 dialog give x = 100
	// + 320/2 = 260 and y = 100 + 240/2 = 220.
	this.move(r1.x + (r1.width - r2.width)/2, r1.y + (r1.height - r2.height)/2);
	super.show();
    }
    
    JLabel label1 = new JLabel();
    JLabel label2 = new JLabel();
    JLabel label3 = new JLabel();
    JButton okButton = new JButton();

    class SymAction implements ActionListener
    {
	public void actionPerformed(ActionEvent event)
	{
	    Object object = event.getSource();
	    // Dispatches by identity of the event source, and only the OK button is registered with
	    // this listener.
	    if (object == okButton)
		okButton_Clicked(event);
	}
    }
}
