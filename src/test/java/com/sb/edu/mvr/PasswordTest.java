package com.sb.edu.mvr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The password that Options and Change Password store: never in plain text in the preferences,
 * and still the one that signs on.
 */
public class PasswordTest {

	@Rule
	public ServiceReplacement replacement = new ServiceReplacement();

	@Before
	public void needsADisplay() {
		Assume.assumeFalse("the dialogs' frames need a display", GraphicsEnvironment.isHeadless());
	}

	@Test
	public void optionsStoreThePasswordEncrypted() {
		OptionsDialog options = new OptionsDialog(replacement.prefs, new JFrame(), new MvrServiceHelper(replacement.prefs, null), null);
		ServiceReplacement.button(options, "Apply").doClick();

		assertFalse(replacement.prefs.get("MVRClient.Password", "").contains("Welcome#2026"));
		assertTrue(replacement.signedOn().isReady());
	}

	@Test
	public void changePasswordStoresTheNewPasswordEncrypted() throws Exception {
		ChangePasswordDialog form = new ChangePasswordDialog(replacement.prefs, new JFrame(), replacement.signedOn());
		List<JTextField> fields = ServiceReplacement.textFields(form);
		// agency, user and username come from the settings; then current, new and confirm
		fields.get(3).setText("Welcome#2026");
		fields.get(4).setText("Changed#2027");
		fields.get(5).setText("Changed#2027");
		SwingUtilities.invokeLater(ServiceReplacement.button(form, "Change Password...")::doClick);
		// the message that the password changed
		ServiceReplacement.showing(JDialog.class).dispose();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});

		String stored = replacement.prefs.get("MVRClient.Password", "");
		assertFalse(stored, stored.equals("Welcome#2026") || stored.contains("Changed#2027"));
		// it signs on with the new password
		assertTrue(replacement.signedOn().isReady());
	}

}
