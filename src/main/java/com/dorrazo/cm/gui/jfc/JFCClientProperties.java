package com.dorrazo.cm.gui.jfc;

import com.dorrazo.cm.main.CeilidhConfig;
import com.dorrazo.cm.utils.FileLineReader;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Hashtable wrapper to hold client-dependent properties, 
 * especially GUI component properties.
 *
 * This class acts very much like a Hashtable with get, set and update
 * used to add new entries.
 * A property listener may be added to listen for updates.
 *
 */
public class JFCClientProperties 
{
	/**
	 * Keys are property names. Look&Feel, TextView and EditorPath hold Strings and the rest hold
	 * Booleans; savePropsToFile casts on that basis.
	 */
	private Hashtable fMap;

	private PropertyListener fListener;

	/**
	 * Defaults go in through set, so no listener is notified; none can be registered yet in any
	 * case.
	 */
	public JFCClientProperties() {
		fMap = new Hashtable(10);

        set("Look&Feel", new String("windows"));

		set("TextView", new String("TextArea"));
		set("StatusBar", new Boolean(true));
		set("ToolBar", new Boolean(true));
		set("ButtonLabels", new Boolean(true));
		set("ButtonToolTips", new Boolean(true));
		set("ButtonAnimation", new Boolean(true));
		set("MenuIcons", new Boolean(false));
        set("EditorPath", new String(CeilidhConfig.getPFECommand()));

	}

	/**
	 * read options from a properties file,
	 * saved by an interactive session
	 * or generated manually
	 */
	public void readPropsFromFile(String configFile) throws Exception
	{
		// reading stops at the first line that is not a "name value" pair
		FileLineReader flr = new FileLineReader(configFile);
		String line = null;
		String[] pair = null;
		int count = 0;
		// Values read from the file go through update, so the listener sees each one. Unknown
		// names are skipped. A Boolean is true only for "TRUE" in any case; any other text gives
		// false.
		while ((line = flr.getNextLine()) != null  && (pair = convertToArrayPair(line)) != null)
		{
			count++;
			if (pair[0].equals("Look&Feel")) {
				update("Look&Feel", pair[1]);
			}
			else if (pair[0].equals("TextView")) {
				update("TextView", pair[1]); 
			}
			else if (pair[0].equals("StatusBar")) {
				update("StatusBar", new Boolean(pair[1].equalsIgnoreCase("TRUE"))); 
			}
			else if (pair[0].equals("ToolBar")) {
				update("ToolBar", new Boolean(pair[1].equalsIgnoreCase("TRUE"))); 
			}
			else if (pair[0].startsWith("ButtonLabels")) {
				update("ButtonLabels", new Boolean(pair[1].equalsIgnoreCase("TRUE"))); 
			}
			else if (pair[0].equals("ButtonToolTips")) {
				update("ButtonToolTips", new Boolean(pair[1].equalsIgnoreCase("TRUE"))); 
			}
			else if (pair[0].equals("ButtonAnimation")) {
				update("ButtonAnimation", new Boolean(pair[1].equalsIgnoreCase("TRUE"))); 
			}
			else if (pair[0].equals("MenuIcons")) {
				update("MenuIcons", new Boolean(pair[1].equalsIgnoreCase("TRUE"))); 
			}
            else if (pair[0].equals("EditorPath")) {
                update("EditorPath", pair[1]);
            }
		}
	}

	/**
	 * Writes one "name value" line per property, in the format readPropsFromFile reads. A missing
	 * Boolean key throws inside the try, so the error is only printed and the file may be left
	 * partly written.
	 */
	public void savePropsToFile(String filename)
	{
		System.out.println("Saving User Preferences...");
		FileWriter fw = null;
		try
		{
			File fpath = new File(filename);
			fw = new FileWriter(fpath);
			fw.write("Look&Feel " + get("Look&Feel") + "\n");
			fw.write("TextView " + get("TextView") + "\n");
			if (((Boolean)get("StatusBar")).booleanValue()) fw.write("StatusBar TRUE\n");
			else fw.write("StatusBar FALSE\n");
			if (((Boolean)get("ToolBar")).booleanValue()) fw.write("ToolBar TRUE\n");
			else fw.write("ToolBar FALSE\n");
			if (((Boolean)get("ButtonLabels")).booleanValue()) fw.write("ButtonLabels TRUE\n");
			else fw.write("ButtonLabels FALSE\n");
			if (((Boolean)get("ButtonToolTips")).booleanValue()) fw.write("ButtonToolTips TRUE\n");
			else fw.write("ButtonToolTips FALSE\n");
			if (((Boolean)get("ButtonAnimation")).booleanValue()) fw.write("ButtonAnimation TRUE\n");
			else fw.write("ButtonAnimation FALSE\n");
			if (((Boolean)get("MenuIcons")).booleanValue()) fw.write("MenuIcons TRUE\n");
			else fw.write("MenuIcons FALSE\n");
            fw.write("EditorPath " + (String)get("EditorPath") + "\n");
		}
		catch (Exception ex)
		{
			System.out.println("Problem encountered while trying to save the User Preferences");
		}
		finally
		{
			try
			{
				if (fw != null)
				{
					fw.close();
				}
			}
			catch (IOException ioex)
			{
				System.out.println("Problem encountered while trying to save the User Preferences");
			}
		}
	}

	/**
	 * called by readPropsFromFile
	 */
	private static String[] convertToArrayPair(String aLine)
	{
		// Splits at the first space and trims the value. "ToolBar  TRUE " gives ToolBar and TRUE,
		// while "ToolBar " gives null because nothing follows the space. "ToolBar  " gives an
		// empty value.
		String[] pair = null;
		int pos;
		
		if ((pos = aLine.indexOf(' ')) != -1)
		{
			if (aLine.length() - pos > 1)
			{
				pair = new String[2];
				pair[0] = aLine.substring(0, pos);
				pair[1] = aLine.substring(pos + 1).trim();
			}
		}
		return pair;
	}


	/**
	 * set the only property listener
	 */
	public void addPropertyListener(PropertyListener pl)
	{
		// Replaces any previous listener; passing null stops notification.
		fListener = pl;
	}

	/**
	 * Emulate the key's Hashtable method
	 * @return an Enumeration of the keys
	 */
	public Enumeration keys()
	{
		return fMap.keys();
	}

	/**
	 * Emulate the get Hashtable method
	 * @return an object that is value of the given key
	 */
	public Object get(Object key)
	{
		return fMap.get(key);
	}

	/**
	 * Emulate the size Hashtable method
	 * @return the number of properties
	 */
	public int size()
	{
		return fMap.size();
	}

	/**
	 * Emulate the containsKey Hashtable method
	 * @return whether a value exists for the given key
	 */
	public boolean containsKey(Object key)
	{
		return fMap.containsKey(key);
	}

	/**
	 * @return an object that is value of the given key
	 */
	public Object get(String name)
	{
		return fMap.get(name);
	}

	/**
	 * replace or add a property without notifying the listener
	 */
	public void set(String name, Object value)
	{
		fMap.put(name, value);
	}

	/**
	 * update listener (if defined)
	 * and replace the hashtable value
	 */
	public void update(String name, Object value)
	{
		// The map is updated before the listener is called, so get already returns the new value
		// inside the callback.
		fMap.put(name, value);
		if (fListener != null)
		{
			fListener.updateProperty(new PropChangeEvent(name, value));
		}
	}

	/**
	 * does the hashtable contain a value for the given name?
	 */
	public boolean hasDefined(String name)
	 {
			return fMap.containsKey(name);
	}

}
