/*
 * A panel that always reports a preferred size of 789 by 121 to its layout.
 */
package com.dorrazo.cm.gui.jfc;

import java.awt.Dimension;

import javax.swing.JPanel;

  class FixedSizePanel extends JPanel {
    public Dimension getPreferredSize() 
	{
	  return new Dimension(789, 121);
    }
  }
