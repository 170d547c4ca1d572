// Stand-in for the Theseus design program, a separate program that is not available: a plain
// window that shows the design library and the file it was started with.
package com.dorrazo.daidalos.theseus;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class Theseus extends JFrame {

	private Theseus(String[] args) {
		super("Theseus (stand-in)");
		getContentPane().setLayout(new GridLayout(args.length / 2, 1));
		for (int i = 0; i + 1 < args.length; i += 2)
			getContentPane().add(new JLabel(args[i] + " " + args[i + 1]));
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		pack();
	}

	/** starts the program with -dlib <path> -file <skeleton> and shows its window */
	public static Theseus cmclientrun(String[] args) {
		Theseus t = new Theseus(args);
		t.setVisible(true);
		return t;
	}

	public boolean isShown() {
		return isVisible();
	}
}
