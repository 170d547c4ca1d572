package com.dorrazo.cm.gui.jfc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

  /**
   * Closing the window calls the frame's endSession.
   */
  class JFCCeilidhCourseViewFrame$2 extends WindowAdapter
  {
	private final JFCCeilidhCourseViewFrame frame;
  
	JFCCeilidhCourseViewFrame$2(JFCCeilidhCourseViewFrame frame)
	{
		this.frame = frame;
	}

	public void windowClosing(WindowEvent e)
	{
	    frame.endSession();
	}
  }
