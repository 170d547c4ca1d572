/*
 * Login window that collects a user name and password and passes them back to the CeilidhLogin it
 * was built with. Clicking Login, or pressing Enter on the button or the password field, copies
 * both texts into that object's fields. The window hides only when both texts are non-empty, which
 * is also when CeilidhLogin's polling loop stops. Closing the window ends the whole program.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.utils.Common;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

/**
 * The Ceilidh login window.
 */
public class CeilidhLoginFrame extends Frame {

    /**
     * Shared with CeilidhLogin: this frame writes that object's user and password fields, and
     * CeilidhLogin reads them.
     */
    CeilidhLogin fclogin;
    Panel panel1;
    TextField userNameField;
    TextField passwordField;
    Button loginButton;
    Label userNameLabel;
    Label passwordLabel;

    void loginButton_Clicked(ActionEvent event)
    {
		 loginTheUser();

    }


    void loginButton_EnterPressed(KeyEvent event) {
		loginTheUser();
    }
	
    /**
     * Both fields are written even when one is empty; the empty one keeps CeilidhLogin waiting,
     * and the frame stays visible for another try.
     */
    void loginTheUser() {
		fclogin.user = userNameField.getText();
		fclogin.password = passwordField.getText();
		if (!fclogin.user.equals("") && !fclogin.password.equals(""))
		    hide();
    }

    public CeilidhLoginFrame(CeilidhLogin clogin)
    {
		setResizable(false);
		setLayout(null);
		setVisible(false);		
		// The 430 by 270 content area is grown by the frame insets, so the border does not cut
		// into the null-layout content.
		setSize(insets().left + insets().right + 430,insets().top + insets().bottom + 270);
		setBackground(Color.lightGray);
		
		panel1 = new Panel();
		panel1.setLayout(null);

		
		panel1.setBounds(insets().left + 12,insets().top + 24,396,228);
		add(panel1);

		userNameField = new TextField();
		userNameField.setBounds(168,36,204,24);
		userNameField.setBackground(Color.white);
		
		// Default the user name to the system's 'user.name' property
		Properties p = new Properties(System.getProperties());
		
		// The new Properties takes the system properties as defaults, so getProperty falls back to
		// them and returns the OS login name.
		userNameField.setText(p.getProperty("user.name"));
		
		passwordField = new TextField();
		passwordField.setBounds(168,96,204,24);
		passwordField.setEchoChar('*');

		loginButton = new Button();
		loginButton.setLabel("Login");
		loginButton.setBounds(168,192,88,32);
	
		panel1.add(passwordField);
		panel1.add(loginButton);
		panel1.add(userNameField);
		
		userNameLabel = new Label("User Name [3-16 chars]:");
		userNameLabel.setBounds(12,36,155,31);
		userNameLabel.setFont(new Font("Helvetica", Font.PLAIN, 12));
		panel1.add(userNameLabel);
		
		passwordLabel = new Label("Password:");
		passwordLabel.setBounds(12,96,155,31);
		passwordLabel.setFont(new Font("Helvetica", Font.PLAIN, 12));
		panel1.add(passwordLabel);
	
		setTitle(Common.getNameAndVersion() );
		fclogin = clogin;		
		SymAction lSymAction = new SymAction();
		MyKeyAction enterKeyAction = new MyKeyAction();
		loginButton.addActionListener(lSymAction);
		// Enter is handled on the button and the password field only; pressing it in the user name
		// field does nothing.
		loginButton.addKeyListener(enterKeyAction);
		passwordField.addKeyListener(enterKeyAction);	
			
		addWindowListener(new WindowAdapter()	{
		    public void windowClosing(WindowEvent e)	{
				Frame parent = (Frame) e.getSource();
				// Exiting here means a closed login window ends the program instead of leaving
				// getUser polling forever.
				parent.dispose();
				System.exit(0);
	    	}
		}
	    	);
    }
    
    public CeilidhLoginFrame(String title, CeilidhLogin clogin)
    {
		this(clogin);
		this.setTitle(title);
    }
    
    public synchronized void show() 
    {
		// Place the window near the top-left corner of the screen.
	
		move(50, 50);
		super.show();
    }

    class SymAction implements ActionListener
    {
		public void actionPerformed(ActionEvent event)	{
		    	Object object = event.getSource();
		    	if (object == loginButton)
				loginButton_Clicked(event);
		}
    }
	
    class MyKeyAction implements KeyListener {

		public void keyPressed(KeyEvent event)	{
		    Object object = event.getSource();
		    	        
		    // Only the Enter key on these two components triggers a login; all other keys are
		    // ignored.
		    if ((object == loginButton) || (object == passwordField))
				if (event.getID() == KeyEvent.KEY_PRESSED )
				    if (event.getKeyCode() == KeyEvent.VK_ENTER)	{
						loginButton_EnterPressed(event);
		    		}		
		}
		
		public void keyReleased(KeyEvent event)	{}

		public void keyTyped(KeyEvent event)	{}
    }	
}
