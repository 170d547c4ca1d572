/*
 * Window listener that ends the course-view frame's session when the user closes its window.
 */
package com.dorrazo.cm.gui.jfc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

  /**
   * Closing the window calls the frame's endSession.
   */
  class EndSessionWindowAdapter extends WindowAdapter
  {
	/**
	 * The frame whose session is ended; it is fixed when the adapter is built.
	 */
	private final JFCCeilidhCourseViewFrame frame;
  
	EndSessionWindowAdapter(JFCCeilidhCourseViewFrame frame)
	{
		this.frame = frame;
	}

	public void windowClosing(WindowEvent e)
	{
	    frame.endSession();
	}
  }
