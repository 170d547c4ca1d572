package com.dorrazo.cm.gui.jfc;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The content of this class is a JTextArea
 *
 */

class TextualArea extends JPanel implements NotesViewer
{
	/**
	 * Lines longer than this many characters are broken by correctSize().
	 */
	protected int MAX_COLUMNS=100;
	private JTextArea ftextArea;
	
	public TextualArea(){
		setLayout(new BorderLayout());
		ftextArea=new JTextArea();
		ftextArea.setEditable(false);
		ftextArea.setBackground(new java.awt.Color(0xffffff));

		JScrollPane jscroll=new JScrollPane(ftextArea);
		add("Center", jscroll);
	}

	//sets the text to the textArea	
	public void setText(String st){ 
		ftextArea.setText(correctSize(st));
		// Moves the caret to the start so the view opens at the top of the new text.
		ftextArea.setCaretPosition(0); 
	}

	//gets the text from the textArea	
	public String getText(){
		return ftextArea.getText();
	}
	
	//sets the correct number of columns for the notes/question text
	private String correctSize(String st){
		int columncounter=0;
		StringBuffer line=new StringBuffer();
		StringBuffer correctText=new StringBuffer();
		for(int i=0;i<st.length();i++){
			char ch = st.charAt(i);
			line = line.append(ch);
			columncounter ++;
			if(ch == '\n' || columncounter == MAX_COLUMNS){
				// A line that reaches the limit on its own newline is kept as it is, so no blank
				// line is added.
				if(ch != '\n' && columncounter == MAX_COLUMNS){
					correctText = correctText.append(line+"\n");
				}
				else correctText = correctText.append(line);
				line=new StringBuffer();
				columncounter=0;
			}
		}
		// keep the last line when the text does not end with a newline
		correctText = correctText.append(line);
		return correctText.toString();
	}

}
