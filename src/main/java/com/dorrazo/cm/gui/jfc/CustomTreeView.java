package com.dorrazo.cm.gui.jfc;

import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 Tree view that allows only a single node to be selected at a time
 */
public class CustomTreeView extends JTree {
    
    // Fields
    protected TreeSelectionModel selModel;
    /**
     * Set only by the CustomTreeNode constructor. It stays null when the tree is built from a
     * Vector.
     */
    protected CustomTreeNode rootNode;
    protected CustomTreeNode parentNode; // Parent node
    protected CustomTreeNode node; // Temp. var.
    
    // Constants
    public static final int CHILD = 100;
    public static final int LAST = 200;
    
    /**
     Sets the selection mode
     @param browseItemsVector The vector that contains all the browse items of the course
     */
    public CustomTreeView(Vector browseItemsVector) {
        
        // Let the JTree's constructor do it's thing
        super(browseItemsVector);
        
        // JTree builds its own root from the vector's elements, so rootNode is left unset here.
        selModel = getSelectionModel();
        // Make it so that only one node at a time can be selected
        selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }
    
    public CustomTreeView(CustomTreeNode node) {
        
        // Let the JTree's constructor do it's thing
        super(node);
        
        rootNode = node;
        selModel = getSelectionModel();
        // Make it so that only one node at a time can be selected
        selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }
    
    /**
     Gets the currently selected tree node of the tree
     @return The selected tree node or null if nothing is selected
     */
    public CustomTreeNode getSelectedNode() {
        // The selected node is the last element of the selection path. A tree built from a Vector
        // wraps each element in a node of its own, so the element is taken out of it.
        if (!isSelectionEmpty()) {
            TreePath path = getSelectionPath();
            Object[] pathObj = path.getPath();
            
            int len = pathObj.length;
            Object last = pathObj[len - 1];
            if (!(last instanceof CustomTreeNode)) last = ((DefaultMutableTreeNode) last).getUserObject();
            
            return (last instanceof CustomTreeNode) ? (CustomTreeNode) last : null;
        }
        
        return null;
    }
    
    /**
     Selects the given node and makes it visible
     **/
    public void setSelectedNode(CustomTreeNode node) {
        // The path runs from the root down to node, so node must belong to this tree. makeVisible
        // expands its ancestors, and a null node throws.
        TreePath path = new TreePath(node.getPath());
        setSelectionPath(path);
        makeVisible(path);
    }
}
