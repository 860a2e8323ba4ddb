/*
 * Builds the General tab of the debugger's preferences dialog and keeps it in step with a Settings
 * store. The constructor reads each stored value, or its built-in default, into checkboxes, combo
 * boxes and a slider laid out in nested panels. doOk compares each control with the stored value
 * and writes back only what differs. A value equal to its built-in default is removed instead of
 * stored. The Restore Defaults button resets only the controls, so nothing is saved until doOk
 * runs. Double-click time is kept in milliseconds but shown on a 1 to 8 slider, converted by
 * mapDblClickTime and by doOk. doOk and actionPerformed use the controls, so both must run before
 * cleanUp.
 */
package com.ibm.iseries.debug.dialog;

import com.ibm.iseries.debug.util.DialogTabPanel;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.Settings;
import com.ibm.iseries.debug.util.Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * This class represents the Preferences Dialog - General tab panel. 
 *
 * @see							  DialogTabPanel
 * @see							  Settings
 */
public class PreferencesGeneralPage
	extends DialogTabPanel
	implements
		ActionListener
{
	/**
	 * Settings store that the constructor, doOk and mapDblClickTime read from; only doOk writes to
	 * it.
	 */
	private Settings m_userCfg;
	/**
	 * Outer panel handed out by getComponent; the base panel sits at its NORTH edge.
	 */
	private JPanel m_panel;
	private JPanel m_basePanel;
	private JCheckBox m_autoOpen;
	private JCheckBox m_autoSave;
	/**
	 * Each combo box holds string items whose zero-based index maps to a stored number: the recent
	 * and tab-size boxes by adding one, the max-lines box by (index + 1) * 1000.
	 */
	private JComboBox m_recentEnv;
	private JComboBox m_recentPgm;
	private JComboBox m_maxLines;
	private JComboBox m_tabSize;
	/**
	 * Slider from 1 (slow) to 8 (fast); its position stands for a double-click time in
	 * milliseconds.
	 */
	private JSlider m_dblClick;
	private JCheckBox m_pgmCmpl;
	private JCheckBox m_flyoverEval;

	/**
	 * Declares no members of its own, so it renders list cells as DefaultListCellRenderer does;
	 * each combo box but m_maxLines gets its own instance.
	 */
	private static class DummyRenderer
		extends DefaultListCellRenderer
	{
	}

	/**
	 * Constructs the general preferences page
	 *
	 * @param		 p_userCfg		User configuration/preferences file
	 */
	public PreferencesGeneralPage(Settings p_userCfg)
	{
		super(MRI.get("DBG_GENERAL"), 1);
		m_userCfg = p_userCfg;
		// "Base" panel holds all groups of this page
		JPanel l_basePanel;
		// Placing the base panel at NORTH keeps it at its preferred height at the top of the page
		// instead of stretching it over the whole tab.
		m_panel = new JPanel(new BorderLayout());
		l_basePanel = m_basePanel = new JPanel();
		l_basePanel.setLayout(new BoxLayout(l_basePanel, BoxLayout.Y_AXIS));
		m_panel.setBorder(getEmptyBorder(5, 5, 5, 5));
		m_panel.add(l_basePanel, BorderLayout.NORTH);
		//Begin "Program Environment"
		String l_autoOpenDesc = MRI.get("DBG_AUTO_OPEN");
		String l_autoSaveDesc = MRI.get("DBG_AUTO_SAVE");
		// One column with any number of rows and a 3-pixel vertical gap; it holds the two
		// checkboxes and the two "recent" rows, so all four rows get the same height.
		JPanel l_autoPanel = new JPanel(new GridLayout(0, 1, 0, 3));
		JPanel l_bg = new JPanel(new BorderLayout());
		m_autoOpen = new JCheckBox(l_autoOpenDesc);
		m_autoSave = new JCheckBox(l_autoSaveDesc);
		l_bg.setBorder(getTitledBorder(MRI.get("DBG_PROGRAM_ENVIRONMENT")));
		l_bg.add(l_autoPanel, BorderLayout.CENTER);
		l_autoPanel.setBorder(getEmptyBorder(0, 5, 0, 5));
		l_autoPanel.add(m_autoOpen);
		l_autoPanel.add(m_autoSave);
		// The fallback true matches the default that doOk and actionPerformed use, so an absent
		// key reads as checked.
		m_autoOpen.setSelected(m_userCfg.getBool("autoOpenEnvironment", true));
		m_autoSave.setSelected(m_userCfg.getBool("autoSaveEnvironment", true));
		// For right-to-left text the checkbox is aligned to the right edge.
		m_autoOpen.setHorizontalAlignment(m_isLtoR ? JCheckBox.LEFT : JCheckBox.RIGHT);
		m_autoSave.setHorizontalAlignment(m_isLtoR ? JCheckBox.LEFT : JCheckBox.RIGHT);
		//Begin "Recent:  Environment / Programs"

	    JLabel recentEnvLabel = Util.getAccessibleLabel(MRI.get("DBG_RECENT_ENV_LABEL"));
		JPanel l_p = new JPanel();
		m_recentEnv = new JComboBox();
		m_recentEnv.setRenderer(new DummyRenderer());
		m_recentEnv.setMaximumRowCount(10);
		l_p.setLayout(new BoxLayout(l_p, BoxLayout.X_AXIS));
		// Label and combo box are swapped for right-to-left, so the label always comes first in
		// reading order; the 20-pixel strip separates them.
		l_p.add(m_isLtoR ? recentEnvLabel : m_recentEnv);
		l_p.add(Box.createRigidArea(new Dimension(20, 0)));
		l_p.add(m_isLtoR ? m_recentEnv : recentEnvLabel);
		l_autoPanel.add(l_p);

	    // Items "1" to "20" sit at indexes 0 to 19, so the stored setting minus one selects its
	    // item, e.g. the default 8 selects index 7. The stored value must lie in 1 to 20, or
	    // setSelectedIndex rejects the index.
	    for (int l_r = 1; l_r <= 20; ++l_r)
	    {
	        m_recentEnv.addItem(String.valueOf(l_r));
	    }

		//Note:  Integer setting is one-based;  Combo box index is zero-based
	    m_recentEnv.setSelectedIndex(m_userCfg.getInt("pgmEnvMax", 8) - 1);

		JLabel recentPgmLabel = Util.getAccessibleLabel(MRI.get("DBG_RECENT_PGM_LABEL"));
		l_p = new JPanel();
		m_recentPgm = new JComboBox();
		m_recentPgm.setRenderer(new DummyRenderer());
		m_recentPgm.setMaximumRowCount(10);
		l_p.setLayout(new BoxLayout(l_p, BoxLayout.X_AXIS));
		l_p.add(m_isLtoR ? recentPgmLabel : m_recentPgm);
		l_p.add(Box.createRigidArea(new Dimension(20, 0)));
		l_p.add(m_isLtoR ? m_recentPgm : recentPgmLabel);
		l_autoPanel.add(l_p);

	    // Same 1 to 20 list and index mapping as the environment box, read from the pgmMax key.
	    for (int l_r = 1; l_r <= 20; ++l_r)
	    {
	        m_recentPgm.addItem(String.valueOf(l_r));
	    }

		//Note:  Integer setting is one-based;  Combo box index is zero-based
	    m_recentPgm.setSelectedIndex(m_userCfg.getInt("pgmMax", 8) - 1);

	    //Give the two combo boxes' labels same preferred width:
	    Dimension d1 = recentEnvLabel.getPreferredSize();
	    // Both labels get the wider label's preferred width, so the two combo boxes start at the
	    // same horizontal position.
	    Dimension d2 = recentPgmLabel.getPreferredSize();
	    if (d1.width > d2.width)
	    {
	        d2.width = d1.width;
	        recentPgmLabel.setPreferredSize(d2);
		}
	    else
	    {
	        d1.width = d2.width;
	        recentEnvLabel.setPreferredSize(d1);
		}

		//End "Recent"
		//Begin "Source Code View"
		JPanel l_labelPanel = new JPanel(new GridLayout(0, 1, 0, 3));
		JPanel l_controlPanel = new JPanel(new GridLayout(0, 1, 0, 3));
		JPanel l_srcBg = new JPanel(new BorderLayout());
		l_srcBg.setBorder(getTitledBorder(MRI.get("DBG_SOURCE_CODE_VIEW")));
		// The label column goes on the leading side for the text direction, and the control column
		// in CENTER takes the remaining width.
		l_srcBg.add(l_labelPanel, m_isLtoR ? BorderLayout.WEST: BorderLayout.EAST);
		l_srcBg.add(l_controlPanel, BorderLayout.CENTER);
		// The same 3-pixel spacer goes between rows in both columns, so that with matching heights
		// each label lines up with its control.
		final Dimension l_gap = new Dimension(0, 3);
		final JLabel maxLinesLabel = Util.getAccessibleLabel(MRI.get("DBG_MAX_LINES_LABEL"));
		final JLabel tabSizeLabel  = Util.getAccessibleLabel(MRI.get("DBG_SPACES_PER_TAB_LABEL"));
		final JLabel dblClickLabel = Util.getAccessibleLabel(MRI.get("DBG_DBL_CLICK_LABEL"));
		maxLinesLabel.setAlignmentX(m_isLtoR ? Component.LEFT_ALIGNMENT : Component.RIGHT_ALIGNMENT);
		tabSizeLabel.setAlignmentX (m_isLtoR ? Component.LEFT_ALIGNMENT : Component.RIGHT_ALIGNMENT);
		dblClickLabel.setAlignmentX(m_isLtoR ? Component.LEFT_ALIGNMENT : Component.RIGHT_ALIGNMENT);
		l_labelPanel.setLayout(new BoxLayout(l_labelPanel, BoxLayout.Y_AXIS));
		l_labelPanel.setBorder(getEmptyBorder(0, 5, 0, 10));
		l_labelPanel.add(maxLinesLabel);
		l_labelPanel.add(Box.createRigidArea(l_gap));
		l_labelPanel.add(tabSizeLabel);
		l_labelPanel.add(Box.createRigidArea(l_gap));
		l_labelPanel.add(dblClickLabel);
		l_labelPanel.add(Box.createVerticalGlue());
		m_maxLines = new JComboBox();
		m_maxLines.setMaximumRowCount(10);
		m_maxLines.setAlignmentX(m_isLtoR ? Component.LEFT_ALIGNMENT : Component.RIGHT_ALIGNMENT);

		// Ten items, 1000 to 10000 in steps of 1000, at indexes 0 to 9. The stored count maps as
		// count / 1000 - 1 with integer division, e.g. 5000 gives index 4 and 5500 also gives
		// index 4, so values between steps round down.
		for (int l_r = 1000; l_r <= 10000; l_r += 1000)
	    {
	        m_maxLines.addItem(String.valueOf(l_r));
	    }

		//Note:  Line count setting is converted to a zero-based combo box index
	    m_maxLines.setSelectedIndex((m_userCfg.getInt("srcMaxLines", 5000) / 1000) - 1);

		m_tabSize = new JComboBox();
		m_tabSize.setRenderer(new DummyRenderer());
		m_tabSize.setMaximumRowCount(10);
		m_tabSize.setAlignmentX(m_isLtoR ? Component.LEFT_ALIGNMENT : Component.RIGHT_ALIGNMENT);

	    // Items "1" to "10"; the stored tab size minus one is the index, e.g. the default 4
	    // selects index 3.
	    for (int l_r = 1; l_r <= 10; ++l_r)
	    {
	        m_tabSize.addItem(String.valueOf(l_r));
	    }
		//Note:  Integer setting is one-based;  Combo box index is zero-based
	    m_tabSize.setSelectedIndex(m_userCfg.getInt("srcTabSize", 4) - 1);

		final JLabel fastLabel = Util.getAccessibleLabel(MRI.get("DBG_FAST"));
		final JLabel slowLabel = Util.getAccessibleLabel(MRI.get("DBG_SLOW"));
		// Label keys 1 and 8 put "slow" at the left end and "fast" at the right end of the slider;
		// setLabelTable needs a Dictionary, hence the Hashtable.
		final Hashtable l_sliderLabels = new Hashtable();
		l_sliderLabels.put(new Integer(1), slowLabel);
		l_sliderLabels.put(new Integer(8), fastLabel);
		// The starting position comes from the stored time in milliseconds, or 250 ms if none is
		// stored, which maps to 7.
		m_dblClick = new JSlider(1, 8, mapDblClickTime(-1));
		m_dblClick.setPaintTicks(true);
		m_dblClick.setMajorTickSpacing(1);
		m_dblClick.setSnapToTicks(true);
		m_dblClick.setLabelTable(l_sliderLabels);
		m_dblClick.setPaintLabels(true);
		m_dblClick.setAlignmentX(m_isLtoR ? Component.LEFT_ALIGNMENT : Component.RIGHT_ALIGNMENT);

		//Limit the slider's preferred width
		d1 = m_dblClick.getPreferredSize();
		// Only a slider wider than 125 pixels is narrowed; its preferred height is kept.
		if (d1.width > 125)
		{
			d1.width = 125;
		    m_dblClick.setPreferredSize(d1);
		}

		//Give the three JLabels same preferred height as their components (but not width):
		d1 = maxLinesLabel.getPreferredSize();
		// Each label takes its control's preferred height but keeps its own width, so rows in the
		// label column match rows in the control column.
		d1.height = m_maxLines.getPreferredSize().height;
		maxLinesLabel.setPreferredSize(d1);
		d1 = tabSizeLabel.getPreferredSize();
		d1.height = m_tabSize.getPreferredSize().height;
		tabSizeLabel.setPreferredSize(d1);
		d1 = dblClickLabel.getPreferredSize();
		d1.height = m_dblClick.getPreferredSize().height;
		dblClickLabel.setPreferredSize(d1);

		l_controlPanel.setLayout(new BoxLayout(l_controlPanel, BoxLayout.Y_AXIS));
		l_controlPanel.setBorder(getEmptyBorder(0, 10, 0, 5));
		l_controlPanel.add(m_maxLines);
		l_controlPanel.add(Box.createRigidArea(l_gap));
		l_controlPanel.add(m_tabSize);
		l_controlPanel.add(Box.createRigidArea(l_gap));
		l_controlPanel.add(m_dblClick);
		l_controlPanel.add(Box.createVerticalGlue());

		//Begin "Flyover Evaluation"
		String l_flyoverEvalDesc = MRI.get("DBG2_FLYOVER_EVAL");
		// The flyover checkbox goes at the SOUTH of the source group, below both the label and
		// control columns.
		JPanel l_flyoverPanel = new JPanel(new BorderLayout());
		m_flyoverEval = new JCheckBox(l_flyoverEvalDesc);
		l_flyoverPanel.setBorder(getEmptyBorder(0, 5, 0, 5));
		l_flyoverPanel.add(m_flyoverEval);
		m_flyoverEval.setSelected(m_userCfg.getBool("flyoverEval", true));
		m_flyoverEval.setHorizontalAlignment(m_isLtoR ? JCheckBox.LEFT : JCheckBox.RIGHT);
		l_srcBg.add(l_flyoverPanel, BorderLayout.SOUTH);
		//Begin "Program Completion Confirmation"
		JPanel l_bgpc = new JPanel(new BorderLayout());

		// The second argument sets the initial checked state from ackPgmCompletion, which reads as
		// true when absent.
		m_pgmCmpl = new JCheckBox(MRI.get("DBG_PGM_COMPLETION_DIALOG_ENABLED"), m_userCfg.getBool("ackPgmCompletion", true));
		m_pgmCmpl.setHorizontalAlignment(m_isLtoR ? JCheckBox.LEFT : JCheckBox.RIGHT);
		// WEST or EAST keeps the checkbox at its preferred width on the leading edge instead of
		// stretching across the group.
		l_bgpc.add(m_pgmCmpl, m_isLtoR ? BorderLayout.WEST : BorderLayout.EAST);
		//Begin "Restore Defaults"
		String l_restoreDesc = MRI.get("DBG_RESTORE_DEFAULTS");
		JButton l_restoreButton = new JButton(l_restoreDesc);
		// In the base panel's vertical BoxLayout, center alignment puts the button in the middle
		// horizontally.
		l_restoreButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		// This page is the listener; its actionPerformed resets the controls only and writes no
		// settings.
		l_restoreButton.addActionListener(this);
		//End "Restore Defaults"
		//Make all these buttons and fields accessible:
		Util.setAccessible(m_autoOpen,     l_autoOpenDesc);
		// Checkboxes and the button are described by their own text, and combo boxes and the
		// slider by their visible labels.
		Util.setAccessible(m_autoSave,     l_autoSaveDesc);
		Util.setAccessible(m_flyoverEval,  l_flyoverEvalDesc);
		Util.setAccessible(m_recentEnv,    recentEnvLabel);
		Util.setAccessible(m_recentPgm,    recentPgmLabel);
		Util.setAccessible(m_maxLines,     maxLinesLabel);
		Util.setAccessible(m_tabSize,      tabSizeLabel);
		Util.setAccessible(m_dblClick,     dblClickLabel);
		Util.setAccessible(m_pgmCmpl,      m_pgmCmpl.getText());
		Util.setAccessible(l_restoreButton, l_restoreDesc);

		// Both end labels of the slider are linked to it, as well as the main double-click label.
		fastLabel.setLabelFor(m_dblClick);
		slowLabel.setLabelFor(m_dblClick);

		//Set the orientation of all components
		//////////////////////////////////////////////////////////////////////
		Util.setOrientation(m_autoOpen);
		Util.setOrientation(m_autoSave);
		Util.setOrientation(m_flyoverEval);
		Util.setOrientation(m_recentEnv,    recentEnvLabel);
		Util.setOrientation(m_recentPgm,    recentPgmLabel);
		Util.setOrientation(m_maxLines,     maxLinesLabel);
		Util.setOrientation(m_tabSize,      tabSizeLabel);
		Util.setOrientation(m_dblClick,     dblClickLabel);
		Util.setOrientation(l_restoreButton);
		Util.setOrientation(fastLabel);
		Util.setOrientation(slowLabel);
		Util.setOrientation(m_pgmCmpl);
		//////////////////////////////////////////////////////////////////////

		l_basePanel.add(l_bg);
		// Groups stack top to bottom: program environment, source code view, completion checkbox,
		// then a 40-pixel gap and the restore button.
		l_basePanel.add(Box.createRigidArea(new Dimension(0, 10)));
		l_basePanel.add(l_srcBg);
		l_basePanel.add(Box.createRigidArea(new Dimension(0, 10)));
		l_basePanel.add(l_bgpc);

		l_basePanel.add(Box.createRigidArea(new Dimension(0, 40)));
		l_basePanel.add(l_restoreButton);
		l_basePanel.add(Box.createVerticalGlue());
	}

	// Returns the panel component
	public JComponent getComponent()
	{
		// Returns null once cleanUp has run.
		return m_panel;
	}

	// Performs cleanup for the panel
	public void cleanUp()
	{
		// Drops the panel and control references but keeps m_userCfg; doOk and actionPerformed
		// dereference these controls, so they must not run after this.
		m_panel = null;
		m_basePanel = null;
		m_autoOpen = null;
		m_autoSave = null;
		m_flyoverEval = null;
		m_recentEnv = null;
		m_recentPgm = null;
		m_maxLines = null;
		m_tabSize = null;
		m_dblClick = null;
		m_pgmCmpl = null;
	}

	/***************************************************************************
	 * Returns true if a change to the settings is made else returns false
	 **************************************************************************/
	public boolean doOk()
	{
		// Set when any of the nine settings differs. The "Default" locals below hold the value now
		// in the store, or the built-in default when the key is absent.
		boolean l_chg = false;

		////////////////////////////////////////////////////
		//  Get user's current settings or their default  //
		////////////////////////////////////////////////////
		boolean l_autoOpenDefault   = m_userCfg.getBool("autoOpenEnvironment", true);
		boolean l_autoSaveDefault   = m_userCfg.getBool("autoSaveEnvironment", true);
	   	boolean l_flyoverEvalDefault = m_userCfg.getBool("flyoverEval", true);
		int l_pgmEnvMaxDefault      = m_userCfg.getInt("pgmEnvMax", 8);
		int l_pgmMaxDefault         = m_userCfg.getInt("pgmMax", 8);
		int l_srcMaxLinesDefault    = m_userCfg.getInt("srcMaxLines", 5000);
		int l_srcTabSizeDefault     = m_userCfg.getInt("srcTabSize", 4);
		// Kept in slider units, not milliseconds, so the slider can be compared with it directly.
		int l_srcDoubleClickDefault = mapDblClickTime(-1);
		boolean l_pgmCmplDefault    = m_userCfg.getBool("ackPgmCompletion", true);

		///////////////////////////////////////////
		//  Get user's newly saved settings      //
		///////////////////////////////////////////
		boolean l_autoOpen          = m_autoOpen.isSelected();
		boolean l_autoSave          = m_autoSave.isSelected();
		boolean l_flyoverEval        = m_flyoverEval.isSelected();
		// Indexes are turned back into setting values, the reverse of the constructor's mapping.
		int l_pgmEnvMax             = m_recentEnv.getSelectedIndex() + 1; //convert zero-based index to one-based
		int l_pgmMax                = m_recentPgm.getSelectedIndex() + 1; //convert zero-based index to one-based
		// E.g. index 4 gives (4 + 1) * 1000 = 5000 lines.
		int l_srcMaxLines           = (m_maxLines.getSelectedIndex() + 1) * 1000; //convert zero-based index to line count
		int l_srcTabSize            = m_tabSize.getSelectedIndex() + 1; //convert zero-based index to one-based
		int l_srcDoubleClick        = m_dblClick.getValue();
		boolean l_pgmCmpl           = m_pgmCmpl.isSelected();

		///////////////////////////////////////
		//  Compare user defaults with new   //
		//  settings and store accordingly   //
		///////////////////////////////////////
		if (l_autoOpen != l_autoOpenDefault)
		{
			// A changed value equal to the built-in default removes the key so the fallback
			// supplies it; any other value is stored. Here checked (true) removes the key and
			// unchecked stores false.
			if (l_autoOpen)
			{
				m_userCfg.remove("autoOpenEnvironment");
			}
			else
			{
				m_userCfg.setBool("autoOpenEnvironment", l_autoOpen);
			}
			l_chg = true;
		}

		if (l_autoSave != l_autoSaveDefault)
		{
			if (l_autoSave)
			{
				m_userCfg.remove("autoSaveEnvironment");
			}
			else
			{
				m_userCfg.setBool("autoSaveEnvironment", l_autoSave);
			}
			l_chg = true;
		}
		if (l_flyoverEval != l_flyoverEvalDefault)
		{
			if (l_flyoverEval)
			{
			    m_userCfg.remove("flyoverEval");
			}
			else
			{
				m_userCfg.setBool("flyoverEval", l_flyoverEval);
			}
			l_chg = true;
		}
		// E.g. with 8 stored by default, choosing 12 stores 12; choosing 8 again later removes the
		// key.
		if (l_pgmEnvMax != l_pgmEnvMaxDefault)
		{
			if (l_pgmEnvMax == 8)
			{
				m_userCfg.remove("pgmEnvMax");
			}
			else
			{
			    m_userCfg.setInt("pgmEnvMax", l_pgmEnvMax);
			}
			l_chg = true;
		}
		if (l_pgmMax != l_pgmMaxDefault)
		{
			if (l_pgmMax == 8)
			{
				m_userCfg.remove("pgmMax");
			}
			else
			{
			    m_userCfg.setInt("pgmMax", l_pgmMax);
			}
			l_chg = true;
		}
		if (l_srcMaxLines != l_srcMaxLinesDefault)
		{
			if (l_srcMaxLines == 5000)
			{
				m_userCfg.remove("srcMaxLines");
			}
			else
			{
			    m_userCfg.setInt("srcMaxLines", l_srcMaxLines);
			}
			l_chg = true;
		}
		if (l_srcTabSize != l_srcTabSizeDefault)
		{
			if (l_srcTabSize == 4)
			{
				m_userCfg.remove("srcTabSize");
			}
			else
			{
			    m_userCfg.setInt("srcTabSize", l_srcTabSize);
			}
			l_chg = true;
		}
		// The comparison is in slider positions, so a stored time that maps to the current
		// position is left as stored, e.g. 290 ms and 250 ms both map to 7.
		if (l_srcDoubleClick != l_srcDoubleClickDefault)
		{
			//Map new value to msec value on scale from "fast" to "slow"
			l_srcDoubleClick = 200 + ((m_dblClick.getMaximum() - l_srcDoubleClick) * 50);
			// The position p becomes 200 + (8 - p) * 50 ms, so 8 gives 200, 7 gives 250 and 1
			// gives 550. Each result maps back to p through mapDblClickTime. 250 ms is the
			// default, so that value removes the key.
			if (l_srcDoubleClick == 250)
			{
				m_userCfg.remove("srcDoubleClick");
			}
			else
			{
			    m_userCfg.setInt("srcDoubleClick", l_srcDoubleClick);
			}
			l_chg = true;
		}
		// Same pattern as the other checkboxes: checked removes the key, unchecked stores false.
		if (l_pgmCmpl != l_pgmCmplDefault)
		{
			if (l_pgmCmpl)
			{
				m_userCfg.remove("ackPgmCompletion");
			}
			else
			{
				m_userCfg.setBool("ackPgmCompletion", l_pgmCmpl);
			}
			l_chg = true;
		}
		return l_chg;
	}

	/*******************************************************************
	 * Map double-click time (msec) to value on JSlider scale from Fast to Slow.
	 *
	 * @param 		p_dblClickTime		Value in msec to be mapped (or -1 => default)
	 * @return 		JSlider value on scale from 1 (Slow) to 8 (Fast).
	 ******************************************************************/
	public int mapDblClickTime(int p_dblClickTime)
	{
		// Any negative argument means "use the stored time", with 250 ms when no time is stored;
		// zero is not negative and maps to 8.
		if (p_dblClickTime < 0)
		{
			p_dblClickTime = m_userCfg.getInt("srcDoubleClick", 250);
		}

		//Map dblClickTime to value on scale from 1 (Slow) to 8 (Fast)
		final int l_slider;
		// Bands are 50 ms wide, with longer times nearer "slow": 550 and above gives 1, e.g. 320
		// gives 6, and anything under 250 gives 8.
		if          (p_dblClickTime >= 550) {l_slider = 1;}
		else if (p_dblClickTime >= 500) {l_slider = 2;}
		else if (p_dblClickTime >= 450) {l_slider = 3;}
		else if (p_dblClickTime >= 400) {l_slider = 4;}
		else if (p_dblClickTime >= 350) {l_slider = 5;}
		else if (p_dblClickTime >= 300) {l_slider = 6;}
		else if (p_dblClickTime >= 250) {l_slider = 7;}
		else                  {l_slider = 8;}
		return l_slider;
	}

	/***************************************************************************
	 * Triggered if user clicks Restore Defaults
	 * This callback reassigns all component values to their corresponding default values.
	 **************************************************************************/
	public void actionPerformed(ActionEvent e)
	{
		// Puts every control at its built-in default; the store changes only if doOk runs
		// afterward. The event is ignored, so any action delivered here resets the page.
		m_autoOpen.setSelected(true);
		m_autoSave.setSelected(true);
		m_flyoverEval.setSelected(true);
		m_recentEnv.setSelectedIndex(7); //default of 8, converted to zero-based index
		m_recentPgm.setSelectedIndex(7); //default of 8, converted to zero-based index
		m_maxLines.setSelectedIndex(4); //default of 5000 lines, converted to combo box index
		m_tabSize.setSelectedIndex(3); //default of 4, converted to zero-based index
		// 250 ms maps to position 7, the slider default.
		m_dblClick.setValue(mapDblClickTime(250));
		m_pgmCmpl.setSelected(true);
	}
}
