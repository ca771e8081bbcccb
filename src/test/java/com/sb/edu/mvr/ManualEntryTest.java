/*
 * Drives the ManualEntry form the way a user would. It types a driver into the form's text fields,
 * clicks Inquire, then gathers the text of every label on the form. The ServiceReplacement rule
 * answers the inquiries, and the data store points at a temporary folder, so one test can check
 * both the shown text and the stored rows.
 */
package com.sb.edu.mvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sb.edu.data.DataStore;

import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ManualEntryTest {

	@Rule
	public ServiceReplacement replacement = new ServiceReplacement();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void inquiryShowsTheAnswerAndStoresIt() throws Exception {
		// as the Manual Inquiry menu does, before it opens the form
		DataStore.setUrl(folder.getRoot().getAbsolutePath());
		ManualEntry form = new ManualEntry(replacement.prefs, null, replacement.signedOn());

		String shown = inquire(form, ServiceReplacement.DRIVERS[2]);
		assertTrue(shown, shown.contains("DAVID BROWN") && shown.contains("SUSPENDED") && shown.contains("Current Points: 12"));
		shown = inquire(form, ServiceReplacement.DRIVERS[5]);
		assertTrue(shown, shown.contains("No driver license on file"));

		// Inquiry ids start at 1 in the fresh folder. The first inquiry stores one withdrawal row;
		// the second, a driver with no license on file, is still stored, with a non-zero return
		// code.
		assertEquals(1, MvrProcessorTest.count("select count(*) from inquiries where inquiry_id = 1 and driver_license_id = '34567890'"));
		assertEquals(1, MvrProcessorTest.count("select count(*) from withdrawal_records where inquiry_id = 1"));
		assertEquals(1, MvrProcessorTest.count("select count(*) from inquiries where inquiry_id = 2 and return_code <> '0'"));
	}

	/**
	 * Fills the form's fields with a driver, presses Inquire and gives the text the form shows.
	 */
	private String inquire(ManualEntry form, String[] driver) {
		List<JTextField> fields = ServiceReplacement.textFields(form);
		String shown = "";
		// Fields are filled by position, so the driver array's columns must follow the order that
		// textFields returns them in.
		for (int i = 0; i < driver.length; i++) {
			fields.get(i).setText(driver[i]);
		}
		ServiceReplacement.button(form, "Inquire").doClick();
		// Only the form's direct children are read, so a label nested inside a panel would not be
		// part of the returned text.
		for (Component component : form.getComponents()) {
			if (component instanceof JLabel) {
				shown += ((JLabel) component).getText() + "\n";
			}
		}
		return shown;
	}

}
