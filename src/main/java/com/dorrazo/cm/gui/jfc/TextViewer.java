package com.dorrazo.cm.gui.jfc;

/**
* A viewer that can be given text to show.
*/
public interface TextViewer
{
    /**
    * Sets the text shown in the viewer.
    *
    * @param text the text to show
    */
	public void setText(String text);
}
