import com.ibm.iseries.debug.dialog.PreferencesGeneralPage;
import com.ibm.iseries.debug.util.DialogTabPanel;
import com.ibm.iseries.debug.util.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

/**
 * Does the Preferences dialog's part for the General tab: loads the settings from the
 * properties file named on the command line, shows the tab with OK and Cancel, and on OK
 * stores the settings back to the file.
 */
public class PreferencesExample
{
	public static void main(String[] p_args)
		throws Exception
	{
		File l_file = new File(p_args[0]);
		Settings l_userCfg = new Settings();
		if (l_file.exists())
		{
			try (FileInputStream l_in = new FileInputStream(l_file))
			{
				l_userCfg.load(l_in);
			}
		}
		DialogTabPanel l_page = new PreferencesGeneralPage(l_userCfg);
		int l_choice = JOptionPane.showConfirmDialog(null, l_page.getComponent(), l_page.getTitle(),
			JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (l_choice == JOptionPane.OK_OPTION)
		{
			System.out.println(l_page.doOk() ? "Settings changed" : "No change");
			try (FileOutputStream l_out = new FileOutputStream(l_file))
			{
				l_userCfg.store(l_out, null);
			}
		}
		l_page.cleanUp();
		System.exit(0);
	}
}
