package com.ibm.iseries.debug.util;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * This class holds helpers for the accessibility and orientation of components.
 */
public class Util
{
	/**
	 * Returns a label with the text as its accessible name
	 *
	 * @param		 p_text		Text of the label
	 */
	public static JLabel getAccessibleLabel(String p_text)
	{
		JLabel l_label = new JLabel(p_text);
		setAccessible(l_label, p_text);
		return l_label;
	}

	// Gives the component an accessible name
	public static void setAccessible(JComponent p_comp, String p_name)
	{
		p_comp.getAccessibleContext().setAccessibleName(p_name);
	}

	// Ties the label to the component, which is named by the label's text
	public static void setAccessible(JComponent p_comp, JLabel p_label)
	{
		p_label.setLabelFor(p_comp);
		setAccessible(p_comp, p_label.getText());
	}

	// Applies the default locale's component orientation to the component
	public static void setOrientation(Component p_comp)
	{
		p_comp.applyComponentOrientation(ComponentOrientation.getOrientation(Locale.getDefault()));
	}

	// Applies the default locale's component orientation to the component and its label
	public static void setOrientation(Component p_comp, JLabel p_label)
	{
		setOrientation(p_comp);
		setOrientation(p_label);
	}
}
