/*
 * Lets a user inquire about one driver by hand and keeps the answer with the batch results. The
 * Inquire button builds a DriverVO from the four text fields and stops with an error dialog when
 * the name or date can't be parsed. Otherwise it sends the driver through the shared
 * MvrServiceHelper, opens the data store, creates its tables if they are missing, stores the
 * driver under the next inquiry id and fills the four result labels from the MVRDetail on the
 * driver. The Close button disposes whichever window holds the panel.
 */
package com.sb.edu.mvr;

import com.sb.edu.data.DataStore;
import com.sb.edu.mvr.model.ServiceOperationResult;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.datacontract.schemas._2004._07.Service_MVR.MVRDetail;

/**
 * Inquires about one driver, given as a row of the input file gives it. The service's answer is
 * shown in the form and stored in the data store of the output folder, so the reports include it.
 */
public class ManualEntry extends JPanel {

	// Components
	private JLabel lblManualInquiry;
	private JLabel lblName;
	private JTextField txtName;
	private JLabel lblGender;
	private JTextField txtGender;
	private JLabel lblDob;
	private JTextField txtDob;
	private JLabel lblLicense;
	private JTextField txtLicense;
	private JButton cmdInquire;
	private JButton cmdClose;
	private JLabel lblMessage;
	private JLabel lblDriverName;
	private JLabel lblLicenseStatus;
	private JLabel lblCurrentPoints;

	// Services
	public Preferences prefs;
	/**
	 * Within this class the frame serves only as the owner of the error dialogs; closing uses the
	 * panel's own window ancestor instead.
	 */
	public JFrame parentFrame;
	public MvrServiceHelper mvrService;

	public ManualEntry(Preferences prefsIn, JFrame parentFrameIn, MvrServiceHelper mvrServiceIn) {

		// Services
		this.prefs = prefsIn;
		this.parentFrame = parentFrameIn;
		this.mvrService = mvrServiceIn;

		// Init Components
		lblManualInquiry = new JLabel("Manual Inquiry:");
		lblName = new JLabel("Name (Last, First):");
		txtName = new JTextField(5);
		lblGender = new JLabel("Gender:");
		txtGender = new JTextField(5);
		lblDob = new JLabel("Date of Birth (MM/DD/YYYY):");
		txtDob = new JTextField(5);
		lblLicense = new JLabel("License Number:");
		txtLicense = new JTextField(5);
		cmdInquire = new JButton(
				new AbstractAction("Inquire") {
					public void actionPerformed(ActionEvent evt) {
						inquire();
					}
				}
		);
		cmdClose = new JButton(
				new AbstractAction("Close") {
					public void actionPerformed(ActionEvent evt) {
						SwingUtilities.getWindowAncestor(ManualEntry.this).dispose();
					}
				}
		);
		lblMessage = new JLabel("");
		lblDriverName = new JLabel("");
		lblLicenseStatus = new JLabel("");
		lblCurrentPoints = new JLabel("");

		// Each component is positioned absolutely.
		this.setPreferredSize(new Dimension(420, 330));
		// With a null layout the bounds set below are the only placement, so a new component needs
		// its own setBounds call or it stays zero-sized.
		this.setLayout(null);

		this.add(lblManualInquiry);
		this.add(lblName);
		this.add(txtName);
		this.add(lblGender);
		this.add(txtGender);
		this.add(lblDob);
		this.add(txtDob);
		this.add(lblLicense);
		this.add(txtLicense);
		this.add(cmdInquire);
		this.add(cmdClose);
		this.add(lblMessage);
		this.add(lblDriverName);
		this.add(lblLicenseStatus);
		this.add(lblCurrentPoints);

		// Rows sit 30 pixels apart from y=10: the fields at 40, 70, 100 and 130, the buttons after
		// an extra 10 at 170, and the result labels at 210, 240, 270 and 300, so the last label
		// ends at 325, inside the 330-pixel preferred height.
		int nextY = 10;
		int yspace = 30;

		lblManualInquiry.setBounds(160, nextY, 120, 25);

		nextY += yspace;
		lblName.setBounds(20, nextY, 190, 25);
		txtName.setBounds(215, nextY, 185, 25);

		nextY += yspace;
		lblGender.setBounds(20, nextY, 190, 25);
		txtGender.setBounds(215, nextY, 40, 25);

		nextY += yspace;
		lblDob.setBounds(20, nextY, 190, 25);
		txtDob.setBounds(215, nextY, 100, 25);

		nextY += yspace;
		lblLicense.setBounds(20, nextY, 190, 25);
		txtLicense.setBounds(215, nextY, 100, 25);

		nextY += yspace + 10;
		cmdInquire.setBounds(100, nextY, 100, 25);
		cmdClose.setBounds(220, nextY, 100, 25);

		nextY += yspace + 10;
		lblMessage.setBounds(20, nextY, 380, 25);
		nextY += yspace;
		lblDriverName.setBounds(20, nextY, 380, 25);
		nextY += yspace;
		lblLicenseStatus.setBounds(20, nextY, 380, 25);
		nextY += yspace;
		lblCurrentPoints.setBounds(20, nextY, 380, 25);
	}

	private void inquire() {
		DriverVO driver = new DriverVO(txtName.getText(), txtGender.getText(), txtDob.getText(), txtLicense.getText());
		// DriverVO catches its own parse failures and marks its status instead of throwing, so
		// this check is what keeps an unparsed driver from reaching the service.
		if (driver.getCheckStatus() == "Parse Error") {
			JOptionPane.showMessageDialog(parentFrame, "Parse Error: enter the name as \"Last, First\" and the date of birth as MM/DD/YYYY.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// a driver skipped or quit in the retry dialog has no answer
		if (mvrService.check(driver).ResultCode() != ServiceOperationResult.OPERATION_SUCCESS) {
			return;
		}

		// When DataStore reports an error the answer is neither stored nor shown in the labels.
		DataStore dataStore = new DataStore();
		if (DataStore.isError()) {
			JOptionPane.showMessageDialog(parentFrame, DataStore.getErrorMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A store without the expected tables gets them created first, so the query below has an
		// inquiries table to read.
		if (!DataStoreStructure.checkDatabase(dataStore)) {
			DataStoreStructure.createDatabase(dataStore);
		}
		try {
			// On an empty inquiries table max() is null, so nid reads as 0 and Math.max turns it
			// into 1; with a largest id of 41 the new inquiry gets 42.
			ResultSet rs = dataStore.query("select max(inquiry_id)+1 as nid from inquiries");
			rs.next();
			int inquiryId = Math.max(rs.getInt("nid"), 1);
			rs.close();
			MvrProcessor.addDriverToDataStore(dataStore, driver, inquiryId);
		} catch (SQLException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(parentFrame, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}

		// The labels read the MVRDetail stored on the driver; show() keeps absent values blank
		// instead of printing null.
		MVRDetail detail = driver.getCheckResults();
		lblMessage.setText("Message: " + show(detail.getRtnMsg()));
		lblDriverName.setText("Driver: " + show(detail.getDriverNameFirst()) + " " + show(detail.getDriverNameLast()));
		lblLicenseStatus.setText("License Status: " + show(detail.getRegStatus()));
		lblCurrentPoints.setText("Current Points: " + show(detail.getCurrentPoints()));
	}

	// a value the answer does not hold shows as nothing
	private static String show(Object value) {
		return value == null ? "" : value.toString();
	}

}
