package com.dorrazo.cm.gui.jfc;

/**
 * This Interface defines the methods which must be implemented by an object
 * with the purpose of representing the "Notes" of an exercise.
 *
 */
public interface NotesViewer {
	/**
	 * Function to set the content of the "Notes", belonging to an exercise.
	 * @param pText, the content
	 */
	public void setText (String pText);
	/**
	 * Function to get the content of the "Notes", belonging to an exercise.
	 * @return String; the content of the "Notes"
	 */
	public String getText ();
}
