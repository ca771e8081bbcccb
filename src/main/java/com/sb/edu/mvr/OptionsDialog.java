/*
 * Swing panel that edits the client's service and proxy settings. The constructor creates the
 * fields, fills them from preferences when prefs is non-null, and places each one at a fixed pixel
 * position. The Apply button writes every field back to preferences, with the password going
 * through PasswordStore. It then points the given service proxy at the new endpoint, sets or
 * empties the JVM-wide HTTP proxy properties, and disposes the parent frame. The keys written here
 * are the ones MvrServiceHelper reads, so applied values take effect on the helper's next
 * construction and connect().
 */
package com.sb.edu.mvr;

import com.sb.edu.analytics.GoogleAnalytics_v2_URLBuildingStrategy;
import com.sb.edu.utils.PasswordStore;

import gov.ga.drives.MVR.Inquiry.IGetStatusProxy;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class OptionsDialog extends JPanel {
    private JLabel lblAgencyId;private JTextField txtServiceAgencyId;
    private JLabel lblUserId;private JTextField txtServiceUserId;
    private JLabel lblPassword;

    private JLabel lblServiceUsername;private JTextField txtServiceUsername;
    private JPasswordField txtServicePassword;
    private JButton cmdShowPassword;

    private JLabel lblEndpoint;private JTextField txtServiceEndpoint;

    private JCheckBox chkUseProxy;
    private JLabel lblProxyHost;private JTextField txtProxyHost;
    private JLabel lblProxyPort;private JTextField txtProxyPort;

    private JLabel lblNotice;
    private JButton cmdApply;

    /**
     * These public fields are read by the anonymous button and mouse handlers below when they
     * fire, not when they are created.
     */
    public JFrame parentFrame;
    public Preferences prefs;
    public IGetStatusProxy mvrService;
    public GoogleAnalytics_v2_URLBuildingStrategy strategy;

    public OptionsDialog(Preferences prefsIn,JFrame parentFrameIn,IGetStatusProxy mvrServiceIn,GoogleAnalytics_v2_URLBuildingStrategy strategyIn) {
        // When no strategy is passed, the field stays null and Apply skips the strategy update.
        if (strategyIn != null) {
            strategy = strategyIn;
        }

        prefs=prefsIn;
        parentFrame=parentFrameIn;
        mvrService=mvrServiceIn;
        // ============================================
        // Agency ID
        // ============================================
        lblAgencyId = new JLabel("Agency ID:");
        txtServiceAgencyId = new JTextField(5);
        // ============================================
        // User ID
        // ============================================
        lblUserId = new JLabel("User ID:");
        txtServiceUserId = new JTextField(5);
        // ============================================
        // Service Username
        // ============================================
        lblServiceUsername = new JLabel("Username:");
        txtServiceUsername = new JTextField(5);
        // ============================================
        // Service Password
        // ============================================
        lblPassword = new JLabel("Password:");
        txtServicePassword = new JPasswordField(5);
        // Show opens a message dialog, owned by parentFrame, that displays the current text of the
        // password field.
        cmdShowPassword = new JButton(
            new AbstractAction("Show") {
                        public void actionPerformed(ActionEvent e) {
                            JOptionPane.showMessageDialog(parentFrame,String.valueOf(txtServicePassword.getPassword()));
                        }
            }
        );
        // ============================================
        // Service Endpoint
        // ============================================
        lblEndpoint = new JLabel("Web Service Endpoint:");
        txtServiceEndpoint = new JTextField(5);
        // ============================================
        // Proxy Settings
        // ============================================
        chkUseProxy = new JCheckBox("Use Proxy");
        lblProxyHost = new JLabel("Proxy Host:");
        txtProxyHost = new JTextField(5);
        lblProxyPort = new JLabel("Port:");
        txtProxyPort = new JTextField(5);
        // ============================================
        // Notice:
        // ============================================
        lblNotice = new JLabel("Please configure this client for your environment.");

        // Apply:
        cmdApply = new JButton(
            new AbstractAction("Apply") {
                public void actionPerformed(ActionEvent evt) {

                    if (strategy != null) {
                        // The strategy is given the agency ID as its user ID, not the user ID
                        // field.
                        strategy.setUserId(txtServiceAgencyId.getText());
                    }

                    prefs.put("MVRClient.AgencyId",txtServiceAgencyId.getText());
                    prefs.put("MVRClient.UserId",txtServiceUserId.getText());
                    prefs.put("MVRClient.Username",txtServiceUsername.getText());
                    // The password is handed to PasswordStore with the preferences instead of
                    // being put under a plain key here, and it is read back the same way when the
                    // fields are filled.
                    PasswordStore.put(prefs,new String(txtServicePassword.getPassword()));
                    prefs.put("MVRClient.endpoint",txtServiceEndpoint.getText());
                    // This requires a string entry:
                    prefs.put("MVRClient.useProxy",(chkUseProxy.getSelectedObjects()!=null)?"true":"false");
                    prefs.put("MVRClient.proxyHost",txtProxyHost.getText());
                    prefs.put("MVRClient.proxyPort",txtProxyPort.getText());
                    // Now we need to pass this down to the service:
                    mvrService.setEndpoint(txtServiceEndpoint.getText());
                    //////////////////////////////////////////////////////
                    // Proxy Settings                                   //
                    //////////////////////////////////////////////////////
                    if (prefs.get("MVRClient.useProxy","false").equals("true")) {
                        System.setProperty("http.proxyHost", prefs.get("MVRClient.proxyHost",""));
                        System.setProperty("http.proxyPort", prefs.get("MVRClient.proxyPort",""));
                    } else {
                        System.setProperty("http.proxyHost", "");
                        System.setProperty("http.proxyPort", "");
                    }
                    //////////////////////////////////////////////////////
                    // Close the Options Dialog
                    parentFrame.dispose();
                }
            }
        );

        // The check box is only ever selected here, never cleared, because a new JCheckBox starts
        // unselected.
        if (prefs != null) {
            this.txtServiceAgencyId.setText(prefs.get("MVRClient.AgencyId",""));
            this.txtServiceUserId.setText(prefs.get("MVRClient.UserId",""));
            this.txtServiceUsername.setText(prefs.get("MVRClient.Username",""));
            this.txtServicePassword.setText(PasswordStore.get(prefs));
            this.txtServiceEndpoint.setText(prefs.get("MVRClient.endpoint",""));
            if (prefs.get("MVRClient.useProxy","false").equals("true")) {
                chkUseProxy.setSelected(true);
            }

            this.txtProxyHost.setText(prefs.get("MVRClient.proxyHost",""));
            this.txtProxyPort.setText(prefs.get("MVRClient.proxyPort",""));
        }
        // ============================================
        // Properties
        // ============================================
        setPreferredSize(new Dimension(478, 346));
        // With a null layout, every added component needs its own setBounds call below, or it is
        // drawn with zero size.
        setLayout(null);
        add(lblAgencyId);add(txtServiceAgencyId);
        add(lblUserId);add(txtServiceUserId);
        add(lblServiceUsername);add(txtServiceUsername);
        add(lblPassword);add(txtServicePassword);
        add(lblEndpoint);add(txtServiceEndpoint);
        add(chkUseProxy);
        add(lblProxyHost);add(txtProxyHost);
        add(lblProxyPort);add(txtProxyPort);
        add(lblNotice);
        add(cmdApply);
        add(cmdShowPassword);
        // position
        int firstRow = 50;
        int rowSpace = 30;
        int secondColumn = 120;

        lblAgencyId.setBounds(20,firstRow,100,25);
        txtServiceAgencyId.setBounds(secondColumn,firstRow,100,25);
        firstRow+=rowSpace;

        lblUserId.setBounds(20,firstRow,100,25);
        txtServiceUserId.setBounds(secondColumn,firstRow,100,25);
        firstRow+=rowSpace;

        lblServiceUsername.setBounds(20,firstRow,100,25);
        txtServiceUsername.setBounds(secondColumn,firstRow,100,25);
        firstRow+=rowSpace;

        lblPassword.setBounds(20,firstRow,100,25);
        // Shift-clicking the Password label shows the same dialog as the Show button; a click
        // without Shift does nothing.
        lblPassword.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.isShiftDown()) {
                    JOptionPane.showMessageDialog(parentFrame,String.valueOf(txtServicePassword.getPassword()));
                }
            }
        });
        txtServicePassword.setBounds(secondColumn,firstRow,100,25);
        cmdShowPassword.setBounds(230,firstRow,80,25);
        firstRow+=rowSpace;

        lblEndpoint.setBounds(20,firstRow,135,25);
        // The endpoint field starts at x=165, to the right of its 135-pixel-wide label, and is
        // wider than the other fields to fit a full URL.
        txtServiceEndpoint.setBounds(155 + 10,firstRow,300,25);
        firstRow+=rowSpace;
        
        chkUseProxy.setBounds(20,firstRow,250,25);
        firstRow+=rowSpace;

        lblProxyHost.setBounds(35,firstRow,100,25);
        txtProxyHost.setBounds(115,firstRow,220,25);
        lblProxyPort.setBounds(340,firstRow,40,25);
        txtProxyPort.setBounds(375,firstRow,54,25);

        // The notice sits at y=0, above the first settings row at y=50.
        lblNotice.setBounds(15,0,291,30);
        // Apply is placed at x=365, y=305, near the bottom right of the 478x346 preferred size.
        cmdApply.setBounds(355 + 10,305,100,25);
    }
}
