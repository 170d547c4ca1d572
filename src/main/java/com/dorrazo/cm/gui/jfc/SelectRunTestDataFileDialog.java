package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.client.RunClient;
import com.dorrazo.cm.client.run.RunTestData;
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
* SelectRunTestDataFileDialog.java
* 
* <br>Use this dialog for selecting a testdata file and running it with
* the chosen executable.
* 
* @see javax.swing.JDialog
* @see com.dorrazo.cm.gui.jfc.CustomTreeView
* 
*/
public class SelectRunTestDataFileDialog extends JDialog
{
    /** the parent frame */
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
	public SelectRunTestDataFileDialog( 
		Frame parent, 
		boolean modal, 
		int c, 
		RunClient rc )
	{
		// The parent must be a JFCCeilidhCourseViewFrame, or the cast below throws
		// ClassCastException. The count c sets how many numbered entries the tree lists.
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
     * Loads the closed and open node icons from images/coursetree under the Ceilidh root, then
     * builds the tree. The icons must exist before builtTree() runs, because every node is given
     * them.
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
	 * Builds one child per test data file, labelled "1" to treeViewCount. A count of zero or less
	 * gives an empty list.
	 */
	void builtTree() 
	{
		CustomTreeNode rootNode = 
			new CustomTreeNode();

		for( int i=1;i<=treeViewCount;i++ )
		{
			CustomTreeNode testDataNode = 
				new CustomTreeNode( Integer.toString(i),
			    closed_im,
			    open_im );

			rootNode.add(testDataNode);
		}

		treeView1 = new CustomTreeView(rootNode);
		// The root node has no label, so it is hidden and only the numbered entries show.
		treeView1.setRootVisible(false);
		treeView1.setBackground(new java.awt.Color(0xffffff));
  
		TreeIconRenderer treeR = 
			new TreeIconRenderer();
 
		treeView1.setCellRenderer(treeR);
		// A row height of zero or less makes the renderer decide each row's height.
		treeView1.setRowHeight(0);
    }

    /**
     * Hides the dialog first, so it closes even when nothing is selected.
     */
    void okButton_Clicked(ActionEvent event)
	{
		hide();
		
		CustomTreeNode stn = 
			treeView1.getSelectedNode();

		if( stn == null )
			return;

		String id = 
			(String) stn.getDataObject();

		if( id == null )
			return;

		// The program to run is the current project's executable, taken from the shared project
		// manager.
		String program = 
			JFCCeilidhCourseViewFrame.
				fgProjectManager.
					getExecutable();


		System.out.println( 
			"Going to run program "   
			+ program
			+ " With testdata "
			+ id );

		RunTestData rtd = 
			myRunClient.runTestData(program, id);

		System.out.println( 
			"Program has run, hanging around!" ); 

		// Waits on a thread of its own, polling once a second, so that the event thread goes on
		// painting while the program runs. An interrupt stops the wait early and still reports the
		// exit status.
		new Thread( new Runnable() { public void run() {
			try
			{
				while( rtd != null && rtd.isAlive() )
				{
					System.out.println( "waiting..." );
					Thread.sleep(1000);
				}
			}
			catch( java.lang.InterruptedException io )
			{
				System.out.println( "EX:interrupted Exception" + io.getMessage() );
			}
			System.out.println( "Stopped hanging around!" ); 

			if( rtd != null )
			{
				System.out.println( 
					"Exit status " + rtd.getExitStatus() );

				javax.swing.JOptionPane.showMessageDialog(
					getParent(), 
					new String[] {"Exit Status: " + rtd.getExitStatus(), rtd.getStdout()},
					Common.getNameAndVersion(),
					javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}
		} } ).start();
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
	
	class SymAction implements java.awt.event.ActionListener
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
	public SelectRunTestDataFileDialog(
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
		// Centres the dialog over its parent. For a parent at x=100 with width 800 and a dialog
		// width of 251, x = 100 + (800 - 251) / 2 = 374.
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
	 * The size is recorded before super.addNotify() because insets are only known once the peer
	 * exists. The window grows by the insets, and components shift by them only once, guarded by
	 * fComponentsAdjusted. For example, left and right insets of 4 turn a width of 251 into 259.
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
		// For a JDialog the direct child is its root pane, so this shifts the root pane as a
		// whole.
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
