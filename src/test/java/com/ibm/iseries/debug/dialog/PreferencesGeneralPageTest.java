/*
 * Tests the General tab by building a page from a Settings object and driving its controls, which
 * are found by walking the page's component tree for a control of a given type whose accessible
 * name equals the message text for a key. Each test makes its own Settings and page, so no state
 * carries between tests. The checks cover which values open in the controls, what doOk writes or
 * removes in the Settings, the restore-defaults button, the double-click slider mapping and the
 * right-to-left layout.
 */
package com.ibm.iseries.debug.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.Settings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;

import org.junit.Test;

/**
 * Tests the General tab as the Preferences dialog uses it, finding its controls by their
 * accessible names.
 */
public class PreferencesGeneralPageTest
{
	/** The check boxes' accessible names (MRI keys) and, in the same order, their settings */
	private static final String[] BOXES = {"DBG_AUTO_OPEN", "DBG_AUTO_SAVE", "DBG2_FLYOVER_EVAL", "DBG_PGM_COMPLETION_DIALOG_ENABLED"};
	/**
	 * Index i of this array is the Settings key of the box named by BOXES[i]; the last test pairs
	 * them by index.
	 */
	private static final String[] BOX_KEYS = {"autoOpenEnvironment", "autoSaveEnvironment", "flyoverEval", "ackPgmCompletion"};

	// Returns the control of the type whose accessible name is the text of the key
	private static <T extends JComponent> T find(Container p_root, Class<T> p_type, String p_key)
	{
		// Only direct children are listed, so the root itself is never matched; the search is
		// depth first and returns the first match in component order.
		for (Component l_comp : p_root.getComponents())
		{
			// The message text is looked up once for each component visited, and a key missing
			// from the bundle makes ResourceBundle throw MissingResourceException rather than
			// return null.
			if (p_type.isInstance(l_comp)
				&& MRI.get(p_key).equals(((JComponent) l_comp).getAccessibleContext().getAccessibleName()))
			{
				return p_type.cast(l_comp);
			}
			// A child that does not match is searched in turn, since any Swing component is also a
			// Container.
			T l_found = l_comp instanceof Container ? find((Container) l_comp, p_type, p_key) : null;
			if (l_found != null)
			{
				return l_found;
			}
		}
		// A null here makes the calling test fail with a NullPointerException, not with an
		// assertion message.
		return null;
	}

	private static JComboBox combo(PreferencesGeneralPage p_page, String p_key)
	{
		return find(p_page.getComponent(), JComboBox.class, p_key);
	}

	private static JCheckBox check(PreferencesGeneralPage p_page, String p_key)
	{
		return find(p_page.getComponent(), JCheckBox.class, p_key);
	}

	private static JSlider slider(PreferencesGeneralPage p_page)
	{
		return find(p_page.getComponent(), JSlider.class, "DBG_DBL_CLICK_LABEL");
	}

	/**
	 * The three stored values must show in their controls; the keys left absent must open at their
	 * defaults: boxes checked, 8 recent programs, 4 spaces per tab and slider position 7.
	 */
	@Test
	public void opensFromStoredSettingsAndDefaults()
	{
		Settings l_cfg = new Settings();
		l_cfg.setBool("autoOpenEnvironment", false);
		l_cfg.setInt("pgmEnvMax", 3);
		l_cfg.setInt("srcMaxLines", 7000);
		PreferencesGeneralPage l_page = new PreferencesGeneralPage(l_cfg);

		assertFalse(check(l_page, "DBG_AUTO_OPEN").isSelected());
		assertEquals("3", combo(l_page, "DBG_RECENT_ENV_LABEL").getSelectedItem());
		assertEquals("7000", combo(l_page, "DBG_MAX_LINES_LABEL").getSelectedItem());
		assertTrue(check(l_page, "DBG_AUTO_SAVE").isSelected());
		assertTrue(check(l_page, "DBG2_FLYOVER_EVAL").isSelected());
		assertTrue(check(l_page, "DBG_PGM_COMPLETION_DIALOG_ENABLED").isSelected());
		assertEquals("8", combo(l_page, "DBG_RECENT_PGM_LABEL").getSelectedItem());
		assertEquals("4", combo(l_page, "DBG_SPACES_PER_TAB_LABEL").getSelectedItem());
		assertEquals(7, slider(l_page).getValue());

		l_page.cleanUp();
		assertNull(l_page.getComponent());
	}

	/**
	 * With nothing changed, doOk must report false; after the edits it must report true.
	 */
	@Test
	public void okStoresChangesAndRemovesDefaults()
	{
		Settings l_cfg = new Settings();
		l_cfg.setInt("pgmMax", 5);
		l_cfg.setInt("srcDoubleClick", 400);
		PreferencesGeneralPage l_page = new PreferencesGeneralPage(l_cfg);
		assertFalse(l_page.doOk());

		// Index 4 must store "5", index 9 "10000" and tab index 1 "2", while recent programs at
		// index 7 gives 8, the default, so pgmMax must be removed instead of stored.
		combo(l_page, "DBG_RECENT_ENV_LABEL").setSelectedIndex(4);
		combo(l_page, "DBG_RECENT_PGM_LABEL").setSelectedIndex(7);
		combo(l_page, "DBG_MAX_LINES_LABEL").setSelectedIndex(9);
		combo(l_page, "DBG_SPACES_PER_TAB_LABEL").setSelectedIndex(1);
		// Slider position 2 must be stored as 500 milliseconds.
		slider(l_page).setValue(2);
		assertTrue(l_page.doOk());
		assertEquals("5", l_cfg.getProperty("pgmEnvMax"));
		assertEquals("10000", l_cfg.getProperty("srcMaxLines"));
		assertEquals("2", l_cfg.getProperty("srcTabSize"));
		assertEquals("500", l_cfg.getProperty("srcDoubleClick"));
		assertFalse(l_cfg.containsKey("pgmMax"));

		// Position 7 is the default, so the stored double-click time must be removed.
		slider(l_page).setValue(7);
		assertTrue(l_page.doOk());
		assertFalse(l_cfg.containsKey("srcDoubleClick"));

		// Unchecked boxes are stored and reopen unchecked; checked again, their keys go
		for (String l_box : BOXES)
		{
			check(l_page, l_box).setSelected(false);
		}
		assertTrue(l_page.doOk());
		// A new page reads the stored "false" values, so each box must reopen unchecked.
		l_page = new PreferencesGeneralPage(l_cfg);
		for (int l_i = 0; l_i < BOXES.length; ++l_i)
		{
			assertEquals("false", l_cfg.getProperty(BOX_KEYS[l_i]));
			assertFalse(check(l_page, BOXES[l_i]).isSelected());
			check(l_page, BOXES[l_i]).setSelected(true);
		}
		assertTrue(l_page.doOk());
		for (String l_key : BOX_KEYS)
		{
			assertFalse(l_key, l_cfg.containsKey(l_key));
		}
	}

	/**
	 * Every key is set to a value that differs from its default, so each assertion below shows
	 * that the button changed that control.
	 */
	@Test
	public void restoreDefaultsResetsEveryControl()
	{
		Settings l_cfg = new Settings();
		for (String l_key : BOX_KEYS)
		{
			l_cfg.setBool(l_key, false);
		}
		l_cfg.setInt("pgmEnvMax", 1);
		l_cfg.setInt("pgmMax", 2);
		l_cfg.setInt("srcMaxLines", 1000);
		l_cfg.setInt("srcTabSize", 9);
		l_cfg.setInt("srcDoubleClick", 600);
		PreferencesGeneralPage l_page = new PreferencesGeneralPage(l_cfg);

		find(l_page.getComponent(), JButton.class, "DBG_RESTORE_DEFAULTS").doClick();

		for (String l_key : BOXES)
		{
			assertTrue(l_key, check(l_page, l_key).isSelected());
		}
		assertEquals("8", combo(l_page, "DBG_RECENT_ENV_LABEL").getSelectedItem());
		assertEquals("8", combo(l_page, "DBG_RECENT_PGM_LABEL").getSelectedItem());
		assertEquals("5000", combo(l_page, "DBG_MAX_LINES_LABEL").getSelectedItem());
		assertEquals("4", combo(l_page, "DBG_SPACES_PER_TAB_LABEL").getSelectedItem());
		assertEquals(7, slider(l_page).getValue());
	}

	/**
	 * The asserted boundaries are that 550 maps to 1 and 549 to 2, and 250 maps to 7 and 249 to 8,
	 * while -1 maps to 2, not to 8.
	 */
	@Test
	public void mapsDoubleClickTimeToSliderPosition()
	{
		Settings l_cfg = new Settings();
		l_cfg.setInt("srcDoubleClick", 500);
		PreferencesGeneralPage l_page = new PreferencesGeneralPage(l_cfg);

		assertEquals(1, l_page.mapDblClickTime(550));
		assertEquals(2, l_page.mapDblClickTime(549));
		assertEquals(7, l_page.mapDblClickTime(250));
		assertEquals(8, l_page.mapDblClickTime(249));
		assertEquals(2, l_page.mapDblClickTime(-1));
	}

	/**
	 * Hebrew is a right-to-left locale, so each label's row is expected to be mirrored.
	 */
	@Test
	public void rightToLeftLocalePutsComboBeforeLabel()
	{
		Locale l_locale = Locale.getDefault();
		// The default locale is shared by the whole JVM, so the finally block must put it back or
		// later tests would build right-to-left pages.
		Locale.setDefault(new Locale("he"));
		try
		{
			PreferencesGeneralPage l_page = new PreferencesGeneralPage(new Settings());
			JComboBox l_recentEnv = combo(l_page, "DBG_RECENT_ENV_LABEL");
			JComboBox l_maxLines = combo(l_page, "DBG_MAX_LINES_LABEL");
			JLabel l_maxLinesLabel = find(l_page.getComponent(), JLabel.class, "DBG_MAX_LINES_LABEL");
			// The label sits in a row panel, and that row's parent is the group whose BorderLayout
			// is checked.
			Container l_srcBg = l_maxLinesLabel.getParent().getParent();

			// In right-to-left order the combo comes first in its row, ahead of its label.
			assertSame(l_recentEnv, l_recentEnv.getParent().getComponent(0));
			assertEquals(BorderLayout.EAST, ((BorderLayout) l_srcBg.getLayout()).getConstraints(l_maxLinesLabel.getParent()));
			assertSame(l_maxLines.getParent(), ((BorderLayout) l_srcBg.getLayout()).getLayoutComponent(BorderLayout.CENTER));
			assertFalse(l_recentEnv.getComponentOrientation().isLeftToRight());
			assertFalse(slider(l_page).getComponentOrientation().isLeftToRight());
			assertFalse(check(l_page, "DBG_AUTO_OPEN").getComponentOrientation().isLeftToRight());
			assertEquals(AbstractButton.RIGHT, check(l_page, "DBG_AUTO_OPEN").getHorizontalAlignment());
		}
		finally
		{
			Locale.setDefault(l_locale);
		}
	}
}
