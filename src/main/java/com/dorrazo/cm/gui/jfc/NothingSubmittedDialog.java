/*
 * Shows a small fixed-size notice reading "Nothing submitted!" with an OK button and an image
 * area, laid out at absolute pixel positions. The dialog is created hidden and is centred over its
 * parent each time show() runs. OK and the close box both hide it rather than dispose it, so one
 * instance can be reused.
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

@SuppressWarnings({ "serial", "deprecation" })
public class NothingSubmittedDialog extends Dialog {
    
    void okButton_Clicked(ActionEvent event)
    {
        setVisible(false);
    }

    public NothingSubmittedDialog(Frame parent, boolean modal) {
        super(parent, modal);
        setResizable(false);
        // Layout is null, so the setBounds calls below are what size and place each component.
        setLayout(null);
        setSize(220, 134);
        
        setVisible(false);
        
        label1.setText("Nothing submitted!");
        add(label1);
        label1.setBounds(72, 36, 132, 21);
        okButton.setLabel("OK");
        add(okButton);
        okButton.setBounds(84, 84, 66, 27);
        add(imageViewer1);
        imageViewer1.setBounds(12, 24, 45, 45);
        Common.getNameAndVersion();
        
        addWindowListener(new WindowAdapter() {
        	public void windowClosing(WindowEvent e)
        	{
        		setVisible(false);
        	}
        });
        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);
    }
    
    public NothingSubmittedDialog(Frame parent, String title, boolean modal) {
        this(parent, modal);
        setTitle(title);
    }


    // Positions the dialog centrally over the parent; if the dialog is larger than the parent, the
    // offset goes negative and the dialog starts above or left of the parent's corner.
    public synchronized void show() {
        Rectangle bounds = getParent().bounds();
        Rectangle abounds =  bounds();
        move(bounds.x + (bounds.width - abounds.width)/ 2,
             bounds.y + (bounds.height - abounds.height)/2);
        super.show();
    }

    Label label1 = new Label();
    Button okButton = new Button();
    ImageViewer imageViewer1 = new ImageViewer();
    
    // Dispatches by comparing the source with okButton; this listener is attached only to that
    // button.
    class SymAction implements java.awt.event.ActionListener
    {
    	public void actionPerformed(java.awt.event.ActionEvent event)
    	{
    		Object object = event.getSource();
    		if (object == okButton)
    			okButton_Clicked(event);
    	}
    } 

}
