/*
 * An icon button with a small text label centred underneath. Its rollover, pressed and disabled
 * icons are loaded from files in the same directory whose names add the prefixes "roll_", "press_"
 * or "mono_" to the base icon's file name. enable and disable switch the button and the label
 * together, greying the label. The preferred size is a stored value, 40 by 60 by default, instead
 * of one computed from the children.
 */
package com.dorrazo.cm.gui.jfc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Provides a button complete with a label underneath,
 * and possible animation when the cursor goes over it
 */
public class JCButton extends javax.swing.JPanel
{

    private JLabel label;
    private JButton button;
    /**
     * Returned by getPreferredSize; 40 by 60 leaves room for the 40 by 40 button plus the label.
     */
    private Dimension dim;
	private static final Color kSELECTEDCOLOR = Color.magenta;
	private static final Color kDISABLEDCOLOR = Color.gray;
	private static final Color kENABLEDCOLOR = Color.black;
	/**
	 * Kept so setEnabledAnimation can rebuild the rollover icon later.
	 */
	private String fIconName;

    public JCButton(String filename, String lblname)
    {
        dim = new Dimension(40,60);
		fIconName = filename;

        button = new JButton(new ImageIcon(filename));
		String rollname = processName(filename, "roll_");
		String pressname = processName(filename, "press_");
        String disablename = processName(filename, "mono_");

		button.setRolloverEnabled(true);
        button.setRolloverIcon(new ImageIcon(rollname));
		button.setPressedIcon(new ImageIcon(pressname));
        button.setDisabledIcon(new ImageIcon(disablename));
		button.setPreferredSize(new Dimension(40,40));
        button.setBorderPainted(false);
        // With no border and no fill, only the icon images are drawn.
        button.setContentAreaFilled(false);

        label = new JLabel(lblname);
        label.setFont(new Font("Dialog", Font.PLAIN, 10));
        setLayout(new BorderLayout());
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        tempPanel.add(label);
        add(tempPanel, BorderLayout.SOUTH);
        add(button, BorderLayout.CENTER);
    }

	/**
	 * Inserts the prefix before the file name part. With "/" as File.separator, "img/open.gif" and
	 * "roll_" give index 3, "img/" and "roll_open.gif", so "img/roll_open.gif". With no separator,
	 * the index is -1 and the result is "roll_open.gif". Only File.separator is searched for.
	 */
	private String processName( String name, String preced )
	{
		int index = name.lastIndexOf(File.separator);
		String first = name.substring(0, index+1);
		String second = preced + name.substring(index+1, name.length());
		return first + second;
	}

    public void setLabelVisible(boolean b)
    {
        label.setVisible(b);
    }

	public void setEnabledToolTip( boolean b )
	{
		if (b)
		{
			// The label text is copied now; a later change to the label does not update the
			// tooltip.
			button.setToolTipText(label.getText());
		}
		else
		{
			button.setToolTipText(null);
		}
	}

    public void setEnabledAnimation( boolean b )
    {
		if (b)
		{
        	button.setRolloverIcon(new ImageIcon(processName(fIconName, "roll_")));
		}
		else
		{
			// With no rollover icon, hovering shows the normal icon.
			button.setRolloverIcon(null);
		}
    }

    public JLabel getLabel()
    {
        return label;
    }

    public JButton getButton()
    {
        return button;
    }

    public Dimension getPreferredSize()
    {
        return dim;
    }

    /**
     * Only stores the value; no revalidate is triggered.
     */
    public void setPreferredSize(Dimension dimen)
    {
        dim = dimen;
    }

	/**
	 * These act on the inner button and label only; super is not called, so the panel's own
	 * enabled flag stays as it was.
	 */
	public void enable()
	{
		button.setEnabled(true);
		label.setEnabled(true);
		label.setForeground(kENABLEDCOLOR);
	}

	public void disable()
	{
		button.setEnabled(false);
		label.setForeground(kDISABLEDCOLOR);
		label.setEnabled(false);
	}

}
