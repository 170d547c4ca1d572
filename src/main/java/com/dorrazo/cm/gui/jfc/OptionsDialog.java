/*
 * Edits client display options held in a JFCClientProperties object: text view, look and feel,
 * status and tool bar, toolbar button style, menu icons and the editor path. The constructor reads
 * each property once to seed its control. checkState later writes back only the values that
 * differ. OK and Apply both run checkState, and OK also hides the dialog. Cancel and the close box
 * hide it without writing. Panels and components sit at absolute positions derived from a fixed
 * 250x450 size.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.main.CeilidhConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

@SuppressWarnings({ "serial", "deprecation" })
public class OptionsDialog extends JDialog {
	// Fixed dialog size; the constructor derives every panel's bounds from it.
	private Dimension fSize;
    private JComboBox textViewCBox;
    private JComboBox lfCBox;
    
    private JCheckBox statusbarCheckBox;
    private JCheckBox toolbarCheckBox;
    
    private JCheckBox labelsCheckBox;
    private JCheckBox ttipsCheckBox;
    private JCheckBox animCheckBox;

    private JCheckBox menuiconCheckBox;
    
    // Shared property store: the constructor reads it to seed the controls, and checkState writes
    // changes back through update.
    private JFCClientProperties fProperties;
    
    JLabel label1;
    JLabel label2;
    JLabel label3;
    JButton browseButton;
    JButton okButton;
    JButton applyButton;
    JButton cancelButton;
    
    // Read-only text field, so the browse button is the only way to change its value.
    JTextField editorPathTF;
    
    void okButton_Clicked(ActionEvent event)
    {
        checkState();
        setVisible(false);
    }
    
    // Commits changes but leaves the dialog open.
    void applyButton_Clicked(ActionEvent event)
    {
        checkState();        
    }
    
    // Discards nothing from the widgets: edited controls keep their state, so reopening this
    // instance shows them and a later OK or Apply commits them.
    void cancelButton_Clicked(ActionEvent event)
    {
        setVisible(false);
    }
    
    // Starts the chooser at the stored EditorPath, not at the field's current text. A cancelled
    // chooser returns null, which leaves the field unchanged.
    void browseButton_Clicked(ActionEvent event)
    {
    	String EditorCMD = getPath((String)fProperties.get("EditorPath"));
		if (EditorCMD != null)
		    editorPathTF.setText(EditorCMD);
    }
    
    // Returns the absolute path of the approved file, or null when the chooser is cancelled or
    // fails. The path is echoed to standard output.
    private String getPath (String startPath)
    {
		JFileChooser chooser = new JFileChooser(startPath);
		int status = chooser.showOpenDialog(this);
		String absfilename = null;
		if(status == JFileChooser.APPROVE_OPTION)
		{
		    absfilename = chooser.getSelectedFile().getAbsolutePath();
		    System.out.println("abs name"+absfilename);
		}
		return(absfilename);
    }
    
    
    // Compares each control with its stored value and calls update only for keys that differ, so
    // unchanged options are not rewritten. Each Boolean key must hold a Boolean: a missing one
    // throws NullPointerException at booleanValue(). For string keys, a missing value compares
    // unequal, so the control's text is stored.
    void checkState()
    {
        // Both combo boxes are filled with items in the constructor, so getSelectedItem has a
        // value to return here.
        String tempSt = textViewCBox.getSelectedItem().toString();
        String propSt = (String)fProperties.get("TextView");
        if (!tempSt.equals(propSt))
            fProperties.update("TextView",tempSt);
        tempSt = lfCBox.getSelectedItem().toString();
        propSt = (String)fProperties.get("Look&Feel");
        if (!tempSt.equals(propSt))
            fProperties.update("Look&Feel",tempSt);
            
        boolean bool = statusbarCheckBox.isSelected();
        boolean propbool = ((Boolean)fProperties.get("StatusBar")).booleanValue();
        if (bool != propbool)
            fProperties.update("StatusBar",new Boolean(bool));
        bool = toolbarCheckBox.isSelected();
        propbool = ((Boolean)fProperties.get("ToolBar")).booleanValue();
        if (bool != propbool)
            fProperties.update("ToolBar",new Boolean(bool));
            
        bool = labelsCheckBox.isSelected();
        propbool = ((Boolean)fProperties.get("ButtonLabels")).booleanValue();
        if (bool != propbool)
            fProperties.update("ButtonLabels",new Boolean(bool));
        bool = ttipsCheckBox.isSelected();
        propbool = ((Boolean)fProperties.get("ButtonToolTips")).booleanValue();
        if (bool != propbool)
            fProperties.update("ButtonToolTips",new Boolean(bool));
        bool = animCheckBox.isSelected();
        propbool = ((Boolean)fProperties.get("ButtonAnimation")).booleanValue();
        if (bool != propbool)
            fProperties.update("ButtonAnimation",new Boolean(bool));
            
        bool = menuiconCheckBox.isSelected();
        propbool = ((Boolean)fProperties.get("MenuIcons")).booleanValue();
        if (bool != propbool)
            fProperties.update("MenuIcons",new Boolean(bool));
            
        // Compared as plain text; an empty field against a stored path still counts as a change
        // and is written.
        tempSt = editorPathTF.getText();
        propSt = (String)fProperties.get("EditorPath");
        if (!tempSt.equals(propSt))
            fProperties.update("EditorPath",tempSt);
    }
    
    public OptionsDialog(Frame parent, boolean modal, JFCClientProperties prop) {
        super(parent, modal);
        fSize = new Dimension(250,450);
        fProperties = prop;
        setResizable(false);
        
        int w = fSize.width;
        int h = fSize.height;
        
        // Content pane uses no layout manager; every panel gets explicit bounds below.
        getContentPane().setLayout(null);
        setSize(w,h);
        
        JPanel jp1 = new JPanel();
        JPanel jp2 = new JPanel();
        JPanel jp3 = new JPanel();
        JPanel jp4 = new JPanel();
        JPanel jp5 = new JPanel();
        
        TitledBorder border = new TitledBorder(new EtchedBorder( ),"View");
        jp1.setBorder(border);
        border = new TitledBorder(new EtchedBorder( ),"ToolBar buttons:");
        jp2.setBorder(border);
        border = new TitledBorder(new EtchedBorder( ),"Menu:");        
        jp3.setBorder(border);
        border = new TitledBorder(new EtchedBorder( ),"Paths:");        
        jp4.setBorder(border);
         border = new TitledBorder(new EtchedBorder( ),"");        
        jp5.setBorder(border);

                
        jp1.setLayout(null);
        jp2.setLayout(null);
        jp3.setLayout(null);
        jp4.setLayout(null);
        jp5.setLayout(null);
        
        // With 250x450 this gives _x = 125 and _y = 112, so jp1 is (1,0,246,108), jp2
        // (1,112,123,108), jp3 (127,112,121,108), jp4 (1,224,246,108) and jp5 (1,336,246,108).
        // Each panel is 4 pixels short of its slot to leave a gap.
        int _x = w/2;
        int _y = h/4;
        jp1.setBounds(1,0,w-4,_y-4);
        jp2.setBounds(1,_y,_x-2,_y-4);
        jp3.setBounds(_x+2,_y,_x-4,_y-4);
        jp4.setBounds(1,2*_y,w-4,_y-4);
        jp5.setBounds(1,3*_y,w-4,_y-4);
        
        lfCBox = new JComboBox();
        lfCBox.addItem("metal");
        lfCBox.addItem("windows");
        lfCBox.addItem("motif");
        // A stored value matching none of the three leaves the first item, "metal", selected, and
        // OK or Apply would then store "metal". A null value throws NullPointerException at
        // equals.
        String st = (String)fProperties.get("Look&Feel");
        if (st.equals("metal")) {
        	lfCBox.setSelectedItem("metal");
        } else if (st.equals("windows")) {
        	lfCBox.setSelectedItem("windows");
        } else if (st.equals("motif")){
        	lfCBox.setSelectedItem("motif");
        }
        JLabel lfLBL = new JLabel("Look&Feel:");
        lfLBL.setForeground(Color.black);
        textViewCBox = new JComboBox();
        textViewCBox.addItem("TextArea");
        textViewCBox.addItem("HtmlArea");
        // Same rule as look and feel: an unknown value leaves "TextView" showing "TextArea", which
        // a later commit stores.
        st = (String)fProperties.get("TextView");
        if (st.equals("TextArea")) {
        	textViewCBox.setSelectedItem("TextArea");
        } else if (st.equals("HtmlArea")) {
        	textViewCBox.setSelectedItem("HtmlArea");
        }
        JLabel textViewLBL = new JLabel("TextView:");
        textViewLBL.setForeground(Color.black);
        textViewLBL.setBounds(20,15,80,25);
        lfLBL.setBounds(20,45,80,25);
        textViewCBox.setBounds(105,15,120,25);
        lfCBox.setBounds(105,45,120,25);
                
        jp1.add(textViewLBL);
        jp1.add(textViewCBox);
        jp1.add(lfLBL);
        jp1.add(lfCBox);
        
        boolean b = ((Boolean)fProperties.get("StatusBar")).booleanValue();
        statusbarCheckBox = new JCheckBox();
        statusbarCheckBox.setSelected(b);
        b = ((Boolean)fProperties.get("ToolBar")).booleanValue();
        toolbarCheckBox = new JCheckBox();
        toolbarCheckBox.setSelected(b);
        statusbarCheckBox.setLabel("StatusBar");
        toolbarCheckBox.setLabel("ToolBar");
        
        // Places the status bar box at x = 141 (125 - 4 + 20), on the same row as the tool bar box
        // at x = 20 in jp1.
        statusbarCheckBox.setBounds(_x-4+20,75,90,20);
        toolbarCheckBox.setBounds(20,75,90,20);
        
        jp1.add(statusbarCheckBox);
        jp1.add(toolbarCheckBox);
        
        b = ((Boolean)fProperties.get("ButtonLabels")).booleanValue();
        labelsCheckBox = new JCheckBox();
        labelsCheckBox.setSelected(b);
        b = ((Boolean)fProperties.get("ButtonToolTips")).booleanValue();
        ttipsCheckBox = new JCheckBox();
        ttipsCheckBox.setSelected(b);
        b = ((Boolean)fProperties.get("ButtonAnimation")).booleanValue();
        animCheckBox = new JCheckBox();
        animCheckBox.setSelected(b);
        b = ((Boolean)fProperties.get("MenuIcons")).booleanValue();
        menuiconCheckBox = new JCheckBox();
        menuiconCheckBox.setSelected(b);
        
        labelsCheckBox.setLabel("Labels");
        ttipsCheckBox.setLabel("ToolTips");
        animCheckBox.setLabel("Animated");
        menuiconCheckBox.setLabel("Icons");
        
        labelsCheckBox.setBounds(20,25,80,20);
        ttipsCheckBox.setBounds(20,45,80,20);
        animCheckBox.setBounds(20,65,80,20);
        // Shares coordinates with labelsCheckBox, but it goes into jp3, so the two do not overlap.
        menuiconCheckBox.setBounds(20,25,80,20);
        
        jp2.add(labelsCheckBox);
        jp2.add(ttipsCheckBox);
        jp2.add(animCheckBox);
        
        jp3.add(menuiconCheckBox);
        
        
        applyButton = new JButton("Apply");
        applyButton.setBounds(10,40,75,30);
        okButton = new JButton();
        okButton.setLabel("OK");
        okButton.setBounds(85,40,75,30);
        cancelButton = new JButton("Cancel");
        cancelButton.setBounds(160,40,75,30);
        
        JLabel pathlabel = new JLabel("Editor:");
        pathlabel.setForeground(Color.black);
        st = (String)fProperties.get("EditorPath");
        editorPathTF = new JTextField(st);
        pathlabel.setBounds(20,30,55,25);
        editorPathTF.setBounds(60,30,140,25);
        editorPathTF.setEditable(false);
        
        // Icons are loaded from images/coursetree under the Ceilidh root; a missing file gives an
        // icon with no image rather than an exception.
        browseButton = new JButton(new ImageIcon(CeilidhConfig.getCeilidhRoot() 
	            + File.separator 
	            + "images" 
	            + File.separator 
	            + "coursetree" 
	            + File.separator 
	            + "browseclosed.gif"));
	    browseButton.setRolloverIcon(
	    			new ImageIcon(CeilidhConfig.getCeilidhRoot() 
	            	+ File.separator 
	            	+ "images" 
	            	+ File.separator 
	            	+ "coursetree" 
	            	+ File.separator 
	            	+ "browseopen.gif"));
        browseButton.setBounds(203,32,21,21);
        jp4.add(pathlabel);
        jp4.add(editorPathTF);
        jp4.add(browseButton);
        
        jp5.add(applyButton);
        jp5.add(okButton);
        jp5.add(cancelButton);
        
        getContentPane().add(jp1);
        getContentPane().add(jp2);
        getContentPane().add(jp3);
        getContentPane().add(jp4);
        getContentPane().add(jp5);
        setTitle("Options");
        // Closing the window behaves like Cancel: the dialog hides and nothing is written.
        addWindowListener(new WindowAdapter() {
        	public void windowClosing(WindowEvent e)
        	{
        		setVisible(false);
        	}
        });
        // One listener serves all four buttons and tells them apart by source.
        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);
        applyButton.addActionListener(lSymAction);
        cancelButton.addActionListener(lSymAction);
        browseButton.addActionListener(lSymAction);
    }
    
    public OptionsDialog(Frame parent, String title, boolean modal, JFCClientProperties prop) {
        this(parent, modal, prop);
        setTitle(title);
    }


    // Centres over the parent: a 250x450 dialog over a parent at (100,100) sized 800x600 moves to
    // (375,175).
    public void show() {
        Rectangle bounds = getParent().bounds();
        Rectangle abounds =  bounds();
        move(bounds.x + (bounds.width - abounds.width)/ 2,
             bounds.y + (bounds.height - abounds.height)/2);
        super.show();
    }
    
    
    // Compares the source against each button field in turn and calls the matching handler; other
    // sources fall through with no effect.
    class SymAction implements java.awt.event.ActionListener
    {
    	public void actionPerformed(java.awt.event.ActionEvent event)
    	{
    		Object object = event.getSource();
    		if (object == okButton)
    			okButton_Clicked(event);
            else if (object == applyButton)
    			applyButton_Clicked(event);
            else if (object == cancelButton)
    			cancelButton_Clicked(event);
            else if (object == browseButton)
    			browseButton_Clicked(event);
    	}
    } 

}
