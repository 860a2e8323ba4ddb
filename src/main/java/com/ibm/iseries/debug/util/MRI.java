package com.ibm.iseries.debug.util;

import java.util.ResourceBundle;

/**
 * This class looks up the message texts of the debugger in its message bundle.
 */
public class MRI
{
	private static final String BUNDLE = "com.ibm.iseries.debug.util.MRIBundle";

	/**
	 * Returns the text for a key
	 *
	 * @param		 p_key		Key of the text in the message bundle
	 */
	public static String get(String p_key)
	{
		return ResourceBundle.getBundle(BUNDLE).getString(p_key);
	}
}
