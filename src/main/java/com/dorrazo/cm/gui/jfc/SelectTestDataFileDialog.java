package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.client.RunClient;
import com.dorrazo.cm.main.CeilidhConfig;
import com.dorrazo.cm.utils.Common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JDialog;

/**
* SelectTestDataFileDialog.java
* 
* <br>Use this dialog for selecting a testdata file to be shown
* in the notes area of the parent frame.
* 
* @see javax.swing.JDialog
* @see com.dorrazo.cm.gui.jfc.CustomTreeView
*/
public class SelectTestDataFileDialog extends JDialog
{
    /** this frame instance - for setting notes text field etc */
    JFCCeilidhCourseViewFrame myParent;

    /** number of test data files shown in the tree */
	int treeViewCount;

    /** run client instance */
    RunClient myRunClient;

	/**
	* Creates new instance - use when shown within another frame.
	*
	* @param parent		the enclosing parent frame 
	* @param modal		true if modal
	*/
	public SelectTestDataFileDialog( 
		Frame parent, 
		boolean modal, 
		int c, 
		RunClient rc )
	{
		// The parent must be a JFCCeilidhCourseViewFrame, since its notes area receives the chosen
		// file. A different frame makes the cast throw ClassCastException.
		super(parent, modal);
		
		setResizable(false);		

		this.myParent = (JFCCeilidhCourseViewFrame)parent;

        myRunClient = rc;

		treeViewCount = c;

		//{{INIT_CONTROLS
		getContentPane().setLayout(null);
		setVisible(false);
		setSize(insets().left + insets().right + 251,insets().top + insets().bottom + 230);
		label1 = new javax.swing.JLabel("Please choose a test data file");
		label1.setBounds(insets().left + 24,insets().top + 12,192,21);
		getContentPane().add(label1);
		okButton = new javax.swing.JButton();
		okButton.setLabel("OK");
		okButton.setBounds(insets().left + 96,insets().top + 192,66,27);
		getContentPane().add(okButton);
		
		initTreeView();
		
		treeViewPane = new javax.swing.JScrollPane(treeView1);
		treeViewPane.setBounds(insets().left + 36,insets().top + 36,180,137);
		getContentPane().add(treeViewPane);
		//}}
		
		//{{REGISTER_LISTENERS
		setTitle(Common.getNameAndVersion());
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

    /**
     * Loads the node icons from images/coursetree under the Ceilidh root before building the tree,
     * which uses them for every node.
     */
    void initTreeView() 
	{
		closed_im = new javax.swing.ImageIcon(
			CeilidhConfig.getCeilidhRoot()
			+ File.separator
			+ "images"
			+ File.separator
			+ "coursetree"
			+ File.separator
			+ "closed.gif" );

		open_im = new javax.swing.ImageIcon(
			CeilidhConfig.getCeilidhRoot()
			+ File.separator
			+ "images"
			+ File.separator
			+ "coursetree"
			+ File.separator
			+ "open.gif" );

		builtTree();
	}

	/**
	 * One child per file, labelled "1" to treeViewCount. A count of zero or less leaves the list
	 * empty.
	 */
	void builtTree() 
	{
		CustomTreeNode rootNode = 
			new CustomTreeNode();

		for( int i=1;i<=treeViewCount;i++ )
		{
			CustomTreeNode testDataNode = 
				new CustomTreeNode( 
					Integer.toString(i),
				    closed_im,
				    open_im );

			rootNode.add(testDataNode);
		}

		treeView1 = new CustomTreeView(rootNode);
		treeView1.setRootVisible(false);
		treeView1.setBackground(new java.awt.Color(0xffffff));
  
		TreeIconRenderer treeR = 
			new TreeIconRenderer();
 
		treeView1.setCellRenderer(treeR);
		// A row height of zero or less lets the renderer size each row.
		treeView1.setRowHeight(0);
    }

    /**
     * Hides the dialog first, so it closes whether or not a file was chosen.
     */
    void okButton_Clicked(ActionEvent event)
	{
		hide();
		
		// Any exception while fetching or showing the file is printed to standard error. The notes
		// area then keeps its previous text.
		try
		{
		    CustomTreeNode stn = 
			    treeView1.getSelectedNode();

    		if( stn == null )
	    		return;

		    String id = 
			    (String) stn.getDataObject();

		    if( id == null )
			    return;
    			
            /* now set the text for the notes area */
	    	myParent.notesArea.
			    setText( myRunClient.getTestDataFile(id) );
		}
		catch( Exception e )
		{
		    System.err.println(e.getMessage());    
		    new GeneralExceptionDialog(myParent, true, e.getMessage()).show();
		}
	}

	//{{DECLARE_CONTROLS
	boolean fComponentsAdjusted = false;
	javax.swing.JLabel label1;
	javax.swing.JButton okButton;
	CustomTreeView treeView1;
	javax.swing.JScrollPane treeViewPane;
  
	Icon closed_im;
	Icon open_im;
	//}}
	
	class SymAction 
	    implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == okButton)
				okButton_Clicked(event);
		}
	}

	/**
	* Creates new instance - use when shown within another frame.
	*
	* @param parent		the enclosing parent frame 
	* @param modal		true if modal, false if not
	*/
	public SelectTestDataFileDialog(
		Frame parent, 
		String title, 
		boolean modal,
		int treeViewCount,
        RunClient rc )
	{
		this(parent,modal,treeViewCount,rc);
		setTitle(title);
	}

	/**
	* Shows the dialog.
	*/
	public synchronized void show()
	{
		// Centres the dialog over its parent. A parent 800 wide at x=100 and a dialog 251 wide
		// give x = 374.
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
	 * Runs once per dialog: the size taken before the peer exists is grown by the insets, and
	 * components are shifted by them. The flag stops a repeat when the peer is recreated.
	 */
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();
		
		super.addNotify();
		
		if (fComponentsAdjusted)
		{
			return;
		}
		
		// Adjust components according to the insets
		setSize( insets().left + insets().right + d.width,
				 insets().top + insets().bottom + d.height );
		Component[] components = getComponents();
		
		for( int i = 0; i < components.length; i++ )
		{
			Point p = components[i].getLocation();
			p.translate( insets().left, insets().top );
			components[i].setLocation( p );
		}
		
		fComponentsAdjusted = true;
	}
}
