package com.ibm.iseries.debug.util;

import java.util.Properties;

/**
 * This class holds the user's preferences as text, keyed by name. A key that is absent
 * gives the default that the caller passes.
 */
public class Settings
	extends Properties
{
	// Returns the boolean value of a key, or the default if the key is absent
	public boolean getBool(String p_key, boolean p_default)
	{
		String l_value = getProperty(p_key);
		return l_value == null ? p_default : Boolean.parseBoolean(l_value);
	}

	// Returns the integer value of a key, or the default if the key is absent
	public int getInt(String p_key, int p_default)
	{
		String l_value = getProperty(p_key);
		return l_value == null ? p_default : Integer.parseInt(l_value);
	}

	// Stores the boolean value of a key
	public void setBool(String p_key, boolean p_value)
	{
		setProperty(p_key, String.valueOf(p_value));
	}

	// Stores the integer value of a key
	public void setInt(String p_key, int p_value)
	{
		setProperty(p_key, String.valueOf(p_value));
	}
}
