package com.dorrazo.cm.gui.jfc;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows each CustomTreeNode by its label (not its data object), with its open icon when expanded
 * and its closed icon otherwise.
 */
public class TreeIconRenderer extends DefaultTreeCellRenderer {

	public TreeIconRenderer() {}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {
		if (!(value instanceof CustomTreeNode))
			return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		CustomTreeNode node = (CustomTreeNode) value;
		super.getTreeCellRendererComponent(tree, node.getLabel(), sel, expanded, leaf, row, hasFocus);
		setIcon(expanded ? node.getOpenIcon() : node.getClosedIcon());
		return this;
	}
}
