/*
 * Shows a marking result as a tree in its own window, with the tree in the top half of a vertical
 * split pane and a read-only feedback text area and a close button in the bottom half. The result
 * object builds the tree nodes itself from ten icons loaded here. The frame listens to tree
 * selection, so picking a node replaces the text with that node's result's feedback. The window
 * opens showing the root result's feedback, and both the close button and the close box dispose
 * the frame.
 */
package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.main.CeilidhConfig;
import com.dorrazo.cm.marking.TMarkingResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class JFCMarkResultTree extends JFrame  implements TreeSelectionListener {
	private CustomTreeView	marktree;
	private JTextArea  txtarea;
	/**
	 * Filled in a fixed order in the constructor. Each colour's _c file sits at an even index and
	 * its _o file at the next odd one, so green is at 2 and 3. The whole array goes to
	 * getNodeForTree, so reordering it changes which icon that method finds at each index.
	 */
	Icon [] images = new Icon[10];
	private TMarkingResult actual_mark=null;
	private Thread myThread;


	public JFCMarkResultTree(String title,TMarkingResult theMarkResult) {
		super(title);

		// -----------------------------------------
		// construct list of images
		String strpath = File.separator+"images"+File.separator+"markingtree"+File.separator;
		images[0] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"blue_c.gif");
		images[1] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"blue_o.gif");
		images[2] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"green_c.gif");
		images[3] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"green_o.gif");
		images[4] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"gray_c.gif");
		images[5] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"gray_o.gif");
		images[6] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"red_c.gif");
		images[7] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"red_o.gif");
		images[8] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"yellow_c.gif");
		images[9] = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"yellow_o.gif");

		// theMarkResult must not be null, because it is dereferenced here before the tree exists.
		CustomTreeNode theRoot = theMarkResult.getNodeForTree(images);
		marktree = new CustomTreeView(theRoot);
		TreeIconRenderer treeR = new TreeIconRenderer();
		marktree.setCellRenderer(treeR);
		// A row height of zero makes the tree ask the cell renderer for each row's own height
		// instead of using one fixed height.
		marktree.setRowHeight(0);

		TreePath path = new TreePath(theRoot);
		// Expands the root so that its direct children are visible when the window opens.
		marktree.expandPath(path);

		marktree.addTreeSelectionListener(this);
		txtarea = new JTextArea(3,8);
		txtarea.setLineWrap(true);
		txtarea.setEditable(false);
		txtarea.setBackground(Color.lightGray);
		txtarea.setFont(new Font("System", Font.PLAIN, 16));
		// ---------------------------------------
		JSplitPane corePanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		TitledBorder border= new TitledBorder(new EtchedBorder ());
		corePanel.setBorder (border);
		corePanel.setDividerSize(7);
		corePanel.setBackground(Color.gray);

		JPanel resultPanel = new JPanel();
		resultPanel.setLayout (new GridLayout (1, 1));
		JPanel feedbackPanel = new JPanel();
		txtarea.setBackground(Color.lightGray);

// set the default layout for this frame
		getContentPane().setLayout (new GridLayout (1, 1));

// here we add content to one pane  + scrollpanel!
		resultPanel.add(new JScrollPane(marktree));
// here we add content to second panel
		// button close
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 2));
		border= new TitledBorder(new EtchedBorder ());
		buttonPanel.setBorder(border);
		JButton jb = new JButton("close");
		buttonPanel.add(jb);
		jb.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				dispose();
			}
		});
		// add the components
		// feedback
		feedbackPanel.setLayout(new BorderLayout(3, 3));
		JPanel convPanel = new JPanel();
		convPanel.setLayout (new GridLayout (1, 1));
		convPanel.add(txtarea);
		// The GridLayout stretches the text area to fill convPanel, so this preferred size, not
		// the text area's 3 rows by 8 columns, sets the feedback area's starting size.
		convPanel.setPreferredSize(new Dimension(400, 100));
		feedbackPanel.add ("Center", convPanel);
		feedbackPanel.add ("South", buttonPanel);

		corePanel.setBottomComponent(feedbackPanel);
		corePanel.setTopComponent(resultPanel);

// add the split pane to the content pane
		getContentPane().add (corePanel);
		border = new TitledBorder(new EtchedBorder (),
			"Result Tree:");
		resultPanel.setBorder(border);
		border = new TitledBorder(new EtchedBorder (),
			"Feedback:");
		feedbackPanel.setBorder(border);

		// Asks for the divider 300 pixels from the top of the split pane, giving the tree that
		// much height.
		corePanel.setDividerLocation (300);
		// set icon image
		ImageIcon image = new ImageIcon(CeilidhConfig.getCeilidhRoot()+strpath+"cmlogo.gif");
		setIconImage(image.getImage());

		//setting size and location of window
		pack();
		setVisible (true );
		// Closing from the window's close box also drops the icon array and requests garbage
		// collection before disposing; the close button only disposes.
		addWindowListener (new WindowAdapter() {
		 	public void windowClosing(WindowEvent e) {
				images = null;
				Runtime rt = Runtime.getRuntime();
				rt.gc();
				dispose();
			}
		});

		//setting some colors
		setBackground(Color.lightGray);


		// display GUI
		show();

		// The root result's feedback stays in the text area until a node that carries a result is
		// selected.
		actual_mark=theMarkResult;
		txtarea.setText(actual_mark.getFeedback());
	}

	public void valueChanged(TreeSelectionEvent e) {
		CustomTreeNode node = marktree.getSelectedNode();

		if (node == null) return;
		// Each node's data object must be a TMarkingResult or null, since any other type throws
		// ClassCastException at this cast. A null selection or a null result leaves the previous
		// text in place.
		TMarkingResult tmr = (TMarkingResult)node.getDataObject();
		if (tmr==null) return;
			txtarea.setText(tmr.getFeedback());
	}
}
