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

    CeilidhLogin fclogin;
    Panel panel1;
    TextField textField1;
    TextField textField3;
    Button button1;
    Label label1;
    Label label3;

    void button1_Clicked(ActionEvent event)
    {
		 loginTheUser();

    }


    void button1_EnterPressed(KeyEvent event) {
		loginTheUser();
    }
	
    void loginTheUser() {
		fclogin.user = textField1.getText();
		fclogin.password = textField3.getText();
		// The window hides only once both fields are non-empty, which is the same test
		// CeilidhLogin polls on.
		if (!fclogin.user.equals("") && !fclogin.password.equals(""))
		    hide();
    }

    public CeilidhLoginFrame(CeilidhLogin clogin)
    {
		setResizable(false);
		setLayout(null);
		setVisible(false);		
		// Insets are added so the area inside the frame border is 430x270.
		setSize(insets().left + insets().right + 430,insets().top + insets().bottom + 270);
		// new Color(int) takes packed 0xRRGGBB, and 12632256 is 0xC0C0C0.
		setBackground(new Color(12632256));
		
		panel1 = new Panel();
		panel1.setLayout(null);

		
		panel1.setBounds(insets().left + 12,insets().top + 24,396,228);
		add(panel1);

		textField1 = new TextField();
		textField1.setBounds(168,36,204,24);
		textField1.setBackground(new Color(16777215));
		
		// Default the user name to the system's 'user.name' property
		Properties p = new Properties(System.getProperties());
		
		textField1.setText(p.getProperty("user.name"));
		
		textField3 = new TextField();
		textField3.setBounds(168,96,204,24);
		textField3.setEchoChar('*');

		button1 = new Button();
		button1.setLabel("Login");
		button1.setBounds(168,192,88,32);
	
		panel1.add(textField3);
		panel1.add(button1);
		panel1.add(textField1);
		
		label1 = new Label("User Name [3-16 chars]:");
		label1.setBounds(12,36,155,31);
		label1.setFont(new Font("Helvetica", Font.PLAIN, 12));
		panel1.add(label1);
		
		label3 = new Label("Password:");
		label3.setBounds(12,96,155,31);
		label3.setFont(new Font("Helvetica", Font.PLAIN, 12));
		panel1.add(label3);
	
		setTitle(Common.getNameAndVersion() );
		fclogin = clogin;		
		SymAction lSymAction = new SymAction();
		MyKeyAction enterKeyAction = new MyKeyAction();
		button1.addActionListener(lSymAction);
		button1.addKeyListener(enterKeyAction);
		// Enter logs in from the button or the password field, but not from the user name field.
		textField3.addKeyListener(enterKeyAction);	
			
		addWindowListener(new WindowAdapter()	{
		    public void windowClosing(WindowEvent e)	{
				Frame parent = (Frame) e.getSource();
				parent.dispose();
				// Closing the login window ends the whole program rather than returning to
				// CeilidhLogin.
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
		    	if (object == button1)
				button1_Clicked(event);
		}
    }
	
    class MyKeyAction implements KeyListener {

		public void keyPressed(KeyEvent event)	{
		    Object object = event.getSource();
		    	        
		    // Only key presses of Enter on these two sources trigger a login. Other keys pass
		    // through untouched.
		    if ((object == button1) || (object == textField3))
				if (event.getID() == KeyEvent.KEY_PRESSED )
				    if (event.getKeyCode() == KeyEvent.VK_ENTER)	{
						button1_EnterPressed(event);
		    		}		
		}
		
		public void keyReleased(KeyEvent event)	{}

		public void keyTyped(KeyEvent event)	{}
    }	
}
