package com.ibm.iseries.debug.util;

import java.awt.ComponentOrientation;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * This class is the base of a tab panel in a dialog. The dialog shows the title on the tab
 * and calls the panel through the abstract methods below.
 */
public abstract class DialogTabPanel
{
	/** True when the default locale's component orientation is left to right */
	protected boolean m_isLtoR;
	private String m_title;

	/**
	 * Constructs the tab panel
	 *
	 * @param		 p_title		Title shown on the tab
	 * @param		 p_id			Passed by the tab (the General tab passes 1); nothing reads it
	 */
	public DialogTabPanel(String p_title, int p_id)
	{
		m_title = p_title;
		m_isLtoR = ComponentOrientation.getOrientation(Locale.getDefault()).isLeftToRight();
	}

	// Returns the title shown on the tab
	public String getTitle()
	{
		return m_title;
	}

	// Returns an empty border of the given insets
	protected Border getEmptyBorder(int p_top, int p_left, int p_bottom, int p_right)
	{
		return BorderFactory.createEmptyBorder(p_top, p_left, p_bottom, p_right);
	}

	// Returns a titled border around a group of controls
	protected Border getTitledBorder(String p_title)
	{
		return BorderFactory.createTitledBorder(p_title);
	}

	// Returns the panel component
	public abstract JComponent getComponent();

	// Performs cleanup for the panel
	public abstract void cleanUp();

	// Returns true if a change to the settings is made else returns false
	public abstract boolean doOk();
}
