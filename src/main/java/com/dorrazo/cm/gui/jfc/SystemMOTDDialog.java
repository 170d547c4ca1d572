/*
 * Shows a given message text, read-only, in a scrolling area beside an information icon, in a
 * non-resizable Swing dialog. The title is the system's message of the day unless the second
 * constructor sets another. show() centres the dialog over the parent, and OK or the close box
 * only hide it.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.main.CeilidhConfig;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
* System's Message of the day dialog
*
* <br>Use this dialog for showing the system's message of the day.
*/
public class SystemMOTDDialog 
    extends JDialog
{
	
	public SystemMOTDDialog(
		Frame parent, 
		boolean modal,
		String motd)
	{
		super(parent, modal);
		
		setResizable(false);		
	
		//{{INIT_CONTROLS
		getContentPane().setLayout(null);
		setVisible(false);
		setSize(400, 200);

		textArea1 = 
			new JTextArea( motd );
		textArea1.setSize( 200, 200 );
		// Read-only, so the message can be scrolled and selected but not edited.
		textArea1.setEditable( false );
		textArea1.setBackground( Color.white );

		JScrollPane jscr = 
			new JScrollPane(textArea1);
		jscr.setBounds(74, 25, 315, 110);

		getContentPane().add(jscr);


		okButton = new JButton();
		okButton.setLabel("OK");
		okButton.setBounds(186, 140, 66, 27);
		getContentPane().add(okButton);


		// The icon is a button with no border and no filled background, so only the image shows.
		// No listener is added to it, so clicking it does nothing.
		javax.swing.JButton jb = 
			new JButton( new ImageIcon( 
				CeilidhConfig.getCeilidhRoot()
				+ File.separator
				+ "images"
				+ File.separator
				+ "dialogimages"
				+ File.separator
				+ "information.gif" ));
		jb.setBorderPainted(false);
		jb.setContentAreaFilled(false);
		jb.setBounds(12, 24, 57, 57);
		getContentPane().add(jb);
			
		//}}
		
		//{{REGISTER_LISTENERS
		setTitle("System's Message of the Day");
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				setVisible(false);
			}
		});
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		//}}
	}

	public SystemMOTDDialog(
		Frame parent, 
		String title, 
		boolean modal,
		String motd)
	{
		this( parent, modal, motd );
		setTitle(title);
	}

	/**
	 * Shows the dialog.
	 */
	public void show()
	{
		// Centring example: this 400x200 dialog over an 800x600 parent at (0,0) lands at
		// (200,200).
		Rectangle bounds = 
			getParent().bounds();
		
		Rectangle abounds = 
			bounds();

		move( 
			bounds.x + (bounds.width - abounds.width)/ 2,
			bounds.y + (bounds.height - abounds.height)/2);

		super.show();
	}
    
    /**
     * Hides rather than disposes, which leaves the dialog and its text ready for another show().
     */
    void okButton_Clicked(ActionEvent event)
	{
		setVisible(false);
	}

	//{{DECLARE_CONTROLS
	javax.swing.JButton okButton;
	javax.swing.JTextArea textArea1;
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
