/*
 * Asks the user to confirm leaving the application. "Yes" hides the dialog and calls endSession on
 * the parent frame. "No" only hides it, so the same instance can be shown again. Components sit at
 * fixed pixel positions in a non-resizable 305x123 content pane, and show() centres the dialog
 * over its parent.
 */
package com.dorrazo.cm.gui.jfc;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

@SuppressWarnings({ "serial", "deprecation" })
public class QuitDialog extends JDialog {
	
	// Held for yesButton_Clicked, which casts it to JFCCeilidhCourseViewFrame; any other Frame
	// type causes a ClassCastException when Yes is pressed.
	Frame theParent;
    
    /**
     *  Runs when 'Yes' is clicked
     *  quits the program
     */
    void yesButton_Clicked(ActionEvent event)
    {
    	hide();
        setVisible(false);
        ((JFCCeilidhCourseViewFrame)(theParent)).endSession();
    }
    
    /**
     *  Runs when 'No' is clicked
     *  hides the dialog
     * 
     */
    void noButton_Clicked(ActionEvent event)
    {
        hide();
    }

    public QuitDialog(Frame parent, boolean modal) {
        super(parent, modal);
        setResizable(false);
        theParent = parent;
        setTitle("Confirm Exit");
        // Null layout, so each component below is placed with setBounds.
        getContentPane().setLayout(null);
        setSize(305, 123);
        
        setVisible(false);
        
        yesButton.setText(" Yes ");
        // The action command equals the button text, but the listener selects the handler by
        // source identity, so changing the text does not change the dispatch.
        yesButton.setActionCommand(" Yes ");
        getContentPane().add(yesButton);
        yesButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        yesButton.setBounds(60, 64, 79, 24);
        noButton.setText("  No  ");
        noButton.setActionCommand("  No  ");
        getContentPane().add(noButton);
        noButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        noButton.setBounds(168, 64, 79, 24);
        label1.setText("Really exit CourseMaster?");
        getContentPane().add(label1);
        label1.setForeground(java.awt.Color.black);
        label1.setBounds(72, 16, 250, 23);
        new SymWindowQ(this);
        SymActionQ lSymAction = new SymActionQ();
        noButton.addActionListener(lSymAction);
        yesButton.addActionListener(lSymAction);
    }
    
    public QuitDialog(Frame parent, String title, boolean modal) {
        this(parent, modal);
        setTitle(title);
    }


    // Centres on the parent: a 305x123 dialog over an 800x600 parent at (0,0) moves to (247,238).
    public synchronized void show() {
        Rectangle bounds = getParent().bounds();
        Rectangle abounds =  bounds();
        move(bounds.x + (bounds.width - abounds.width)/ 2,
             bounds.y + (bounds.height - abounds.height)/2);
        super.show();
    }
    

    JButton yesButton = new JButton();
    JButton noButton = new JButton();
    JLabel label1 = new JLabel();
    
    static class SymWindowQ extends WindowAdapter
    {
        SymWindowQ(QuitDialog parent)
        {
            dialog = parent;
        }
        
        /**
         * Forwards the closing event only when its source is the dialog this adapter was built
         * with.
         */
        public void windowClosing(WindowEvent event)
        {
            Object object = event.getSource();
            if (object == dialog)
                dialog.QuitDialog_WindowClosing(event);
        }
        private final QuitDialog dialog;
    } 
    
    void QuitDialog_WindowClosing(WindowEvent event)
    {
    }
    
    // Tells the two buttons apart by comparing the event source with each field.
    class SymActionQ implements java.awt.event.ActionListener
    {
    	public void actionPerformed(java.awt.event.ActionEvent event)
    	{
    		Object object = event.getSource();
    		if (object == noButton)
    			noButton_Clicked(event);
            else if (object == yesButton)
    			yesButton_Clicked(event);
    	}
    } 

}
