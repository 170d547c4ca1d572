/*
 * Declares an empty JDialog subclass that adds nothing to its parent class.
 */
package com.dorrazo.cm.gui.jfc;

import javax.swing.JDialog;

public class TestDialog 
	extends JDialog
{
}
