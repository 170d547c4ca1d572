/*
 * A checked exception that carries only a message string.
 */
package com.dorrazo.cm.gui.jfc;

public class HtmlComponentException extends java.lang.Exception
{
	public HtmlComponentException(String s)
	{
		super(s);
	}
}
