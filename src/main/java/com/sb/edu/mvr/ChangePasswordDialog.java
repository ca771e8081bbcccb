/*
 * Swing panel for changing the remote service password, placed in a frame that it disposes when
 * done. The constructor fills the agency, user id and username fields from stored preferences,
 * then lays out every component at a fixed position. Change Password first checks that both new
 * password entries match. It then calls the service with the agency, username, current and new
 * password. On return code "0" it saves the new password and the change time into the preferences
 * and closes the frame; other outcomes show a message and leave the panel open.
 */
package com.sb.edu.mvr;

import com.sb.edu.utils.PasswordStore;

import gov.ga.drives.MVR.Inquiry.IGetStatusProxy;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.datacontract.schemas._2004._07.Service_MVR.MVRSignonDetail;

public class ChangePasswordDialog extends JPanel {

	// Public/Protected/Private Variables
	
	// Components
	private JLabel lblChangePassword;
	
	private JLabel lblAgencyId;
	private JTextField txtAgencyId;
	private JLabel lblUserId;
	private JTextField txtUserId;
	private JLabel lblUsername;
	private JTextField txtUsername;
	private JLabel lblCurrentPassword;
	private JTextField txtCurrentPassword;
	private JLabel lblNewPassword;
	private JTextField txtNewPassword;
	private JLabel lblConfirmNewPassword;
	private JTextField txtConfirmNewPassword;
	private JButton cmdChangePassword;
	private JButton cmdCancel;
	
	// Services
	public IGetStatusProxy mvrService;
	/**
	 * Source of the initial field values and target for the saved password and change time;
	 * prefill is skipped when this is null.
	 */
	public Preferences prefs;
	/**
	 * Frame that holds this panel; it owns every message dialog, and both a successful change and
	 * Cancel dispose it.
	 */
	public JFrame parentFrame;

	// Public/Protected/Private Methods
	
	public ChangePasswordDialog(Preferences prefsIn, JFrame parentFrameIn, IGetStatusProxy mvrServiceIn) {
		
		// Services
		this.prefs = prefsIn;
		this.parentFrame = parentFrameIn;
		this.mvrService = mvrServiceIn;
		
		// Init Components
		lblChangePassword = new JLabel("Change Password:");
		
		lblAgencyId = new JLabel("Agency ID:");
		txtAgencyId = new JTextField(5);
		lblUserId = new JLabel("User ID:");
		txtUserId = new JTextField(5);
		lblUsername = new JLabel("Username:");
		txtUsername = new JTextField(5);
		lblCurrentPassword = new JLabel("Current Password:");
		txtCurrentPassword = new JTextField(5);
		lblNewPassword = new JLabel("New Password:");
		txtNewPassword = new JTextField(5);
		lblConfirmNewPassword = new JLabel("Confirm New Password:");
		txtConfirmNewPassword = new JTextField(5);
		cmdChangePassword = new JButton(
				new AbstractAction("Change Password...") {
					public void actionPerformed(ActionEvent evt) {
						
						// Only submit the change when both new password entries match.
						if(txtNewPassword.getText().equals(txtConfirmNewPassword.getText())) {
							try {
								// The User ID field is not part of this call; the agency id and
								// username identify the account.
								MVRSignonDetail results = mvrService.changePassword(txtAgencyId.getText(), txtUsername.getText(), txtCurrentPassword.getText(), txtNewPassword.getText());
								// Return number "0" is the only success case; any other value
								// falls to the message branches below.
								if(results.getRtnNbr().equals("0")) {
									// The password is stored only after the server accepts the
									// change, so a failed request leaves the saved password as it
									// was.
									PasswordStore.put(prefs, txtNewPassword.getText());
									// The pattern gives month/day/year with 12-hour time and an
									// AM/PM marker, with no zero padding of month, day or hour.
									DateFormat sdf = new SimpleDateFormat("M/d/yyyy h:mm a");
									prefs.put("MVRClient.LastPasswordChange", sdf.format(Calendar.getInstance().getTime()));
	
									String pwdChangeMsg = results.getRtnMsg();
									if(pwdChangeMsg == null) {
										pwdChangeMsg = "Password Changed.";
									}
									// The server message, or the default text, is wrapped in HTML
									// so the dialog shows it and the 30-day reminder as separate
									// paragraphs with bold text.
									pwdChangeMsg = "<html><body><p>" +
															pwdChangeMsg +
															"</p><p>Be sure to set a reminder to change your password again within <b>30 days</b>." +
															"</p>";
									JOptionPane.showMessageDialog(parentFrame, pwdChangeMsg, "Change Password Results", JOptionPane.INFORMATION_MESSAGE);
									parentFrame.dispose();
								} else if(results.getRtnMsg() != null && results.getRtnMsg().length() > 0) {
									// A failed change with a non-empty server message shows that
									// message and keeps the panel open for another try.
									JOptionPane.showMessageDialog(parentFrame, results.getRtnMsg(), "Change Password Results", JOptionPane.INFORMATION_MESSAGE);
								}
								else {
									// Reached for a non-zero code whose message is null or empty.
									JOptionPane.showMessageDialog(parentFrame, "Unknown response from sever.", "Error", JOptionPane.ERROR_MESSAGE);
								}
							}
							catch(RemoteException exception) {
								exception.printStackTrace();
								// A remote failure keeps the panel open, with the exception text
								// appended to the message.
								JOptionPane.showMessageDialog(parentFrame, "Could not change password! " + exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
							}
						}
						else {
							// Mismatched entries never reach the service.
							JOptionPane.showMessageDialog(parentFrame, "New Passwords must match!", "Error", JOptionPane.ERROR_MESSAGE);
						}
					}
				}
		);
		cmdCancel = new JButton(
				new AbstractAction("Cancel") {
					public void actionPerformed(ActionEvent evt) {
						// Closes the frame without calling the service or touching the
						// preferences.
						parentFrame.dispose();
					}
				}
		);
		
		if(this.prefs != null) {
			// A key that was never stored yields an empty string.
			this.txtAgencyId.setText(this.prefs.get("MVRClient.AgencyId", ""));
			this.txtUserId.setText(this.prefs.get("MVRClient.UserId", ""));
			this.txtUsername.setText(this.prefs.get("MVRClient.Username", ""));
		}
		
		// Lay out the components and size to the window.
		// Each component is positioned absolutely.
		this.setPreferredSize(new Dimension(358, 286));
		
		// With a null layout, each component shows only at the bounds set below, and the preferred
		// size must cover them.
		this.setLayout(null);
		
		this.add(lblChangePassword);
		this.add(lblAgencyId);
		this.add(txtAgencyId);
		this.add(lblUserId);
		this.add(txtUserId);
		this.add(lblUsername);
		this.add(txtUsername);
		this.add(lblCurrentPassword);
		this.add(txtCurrentPassword);
		this.add(lblNewPassword);
		this.add(txtNewPassword);
		this.add(lblConfirmNewPassword);
		this.add(txtConfirmNewPassword);
		this.add(cmdChangePassword);
		this.add(cmdCancel);

		// Rows start at y 10 and step 30 pixels, with 10 extra pixels before the new password rows
		// and before the buttons.
		int nextY = 10;
		int yspace = 30;
		
		lblChangePassword.setBounds(105, nextY, 115, 25);
		
		
		nextY += yspace;
		lblAgencyId.setBounds(30, nextY, 100, 25);
		txtAgencyId.setBounds(175, nextY, 150, 25);
		
		nextY += yspace;
		lblUserId.setBounds(30, nextY, 100, 25);
		txtUserId.setBounds(175, nextY, 150, 25);
		
		nextY += yspace;
		lblUsername.setBounds(30, nextY, 100, 25);
		txtUsername.setBounds(175, nextY, 150, 25);

		nextY += yspace;
		lblCurrentPassword.setBounds(30, nextY, 114, 25);
		txtCurrentPassword.setBounds(175, nextY, 150, 25);
		
		// The extra gap separates the current credentials from the new password; this row sits at
		// y 170 and the confirm row at 200.
		nextY += yspace + 10;
		lblNewPassword.setBounds(30, nextY, 100, 25);
		txtNewPassword.setBounds(175, nextY, 150, 25);

		nextY += yspace;
		lblConfirmNewPassword.setBounds(30, nextY, 147, 25);
		txtConfirmNewPassword.setBounds(175, nextY, 150, 25);
		
		// The buttons land at y 240 and end at 265, inside the 286-pixel preferred height.
		nextY += yspace + 10;
		cmdChangePassword.setBounds(60, nextY, 155, 25);
		cmdCancel.setBounds(210, nextY, 100, 25);
		

	}
	
}
