package com.dorrazo.cm.gui.jfc;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 The data object of the tree and contains information about the corresponding tree node
 */
public class CustomTreeNode extends DefaultMutableTreeNode {

    // Fields
    protected Icon openIcon;
    /**
     * The icons are only stored for a renderer to read. Both stay null when the default
     * constructor is used.
     */
    protected Icon closedIcon;
    protected String label;

    /**
     Default constructor
     */
    public CustomTreeNode() {
    }

    /**
     Initializes data members
     @param Label The label of the node
     @param openIm The open icon of the node
     @param closeIm The closed icon of the node
     */
    public CustomTreeNode(String Label, Icon openIm, Icon closeIm) {
        // Use the label as the user object
        super(Label);

        // Init. members
        label = Label;
        // The label is kept apart from the user object, so setDataObject does not change what
        // getLabel returns.
        openIcon = openIm;
        closedIcon = closeIm;
    }

    /**
     Get the data of the node
     @result Object The data of the node
     */
    public Object getDataObject() {
        // This is the label string until setDataObject replaces it.
        return this.getUserObject();
    }

    /**
     Set the data of the node
     @param o The new data of the node
     */
    public void setDataObject(Object o) {
        this.setUserObject(o);
    }

    /**
     Get the label of the node
     @result String The label of the node
     */
    public String getLabel() {
        return label;
    }

    /**
     Get the open icon of the node
     @result Icon The open icon
     */
    public Icon getOpenIcon() {
        return this.openIcon;
    }

    /**
     Get the closed icon of the node
     @result Icon The closed icon
     */
    public Icon getClosedIcon() {
        return this.closedIcon;
    }
}
