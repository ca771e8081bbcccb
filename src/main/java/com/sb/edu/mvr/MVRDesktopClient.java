/*
 * Builds the Swing main window of a desktop client that guides the user through six numbered
 * steps: pick an input file, validate it, pick an output folder, check the web service, send the
 * data now or at a scheduled time, and print PDF reports. main detects how the program was
 * started, builds the frame and this panel, and fills static fields (the Preferences node, the
 * service helper, the analytics tracker and strategy) that the button and menu handlers read
 * later. The buttons hand the real work to MvrProcessor for validating and sending, and to
 * DataStore with JasperReports for reports. Each step shows its result in a small status label
 * next to it.
 */
package com.sb.edu.mvr;

import com.boxysystems.jgoogleanalytics.FocusPoint;
import com.boxysystems.jgoogleanalytics.JGoogleAnalyticsTracker;
import com.sb.edu.analytics.GoogleAnalytics_v2_URLBuildingStrategy;
import com.sb.edu.data.DataStore;
import com.sb.edu.mvr.model.ReportItemList;
import com.sb.edu.utils.AxisSecurityHelper;
import com.sb.edu.utils.WSSPasswordCallback;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.datacontract.schemas._2004._07.Service_MVR.MVRSignonDetail;

public class MVRDesktopClient extends JPanel {

	/**
	 * Holds "eclipse" or "jar", set once in main; createReport reads it to decide how the report
	 * template is loaded.
	 */
	private static String ENVIRONMENT = "eclipse";

	public static final String VERSION = "2.0.4";
	public static final String VERSION_CHANGES = "catch error on change password, ";
	public static final String EXPIRATION_DATE = "06/11/2020";
	/**
	 * RGB values passed to new Color(...) to colour the step status labels and the scheduled-send
	 * label.
	 */
	public static final int ERROR_MESSAGE_COLOR = 0xFF0000;
	/**
	 * Short tags that fit the 20-pixel-wide step status labels at the left edge.
	 */
	public static final String ERROR_MESSAGE_STRING = "E!";
	public static final int OK_MESSAGE_COLOR = 0x00CC00;
	public static final String OK_MESSAGE_STRING = "OK";
	public static final int WAITING_MESSAGE_COLOR = 0xFFD700;

	private static final long serialVersionUID = -8671010748939215723L;

	/**
	 * Static, so main, the constructor and every handler use the same package preferences node;
	 * both the constructor and main assign it to the same node.
	 */
	private static Preferences prefs;
	/**
	 * Set only by browseInputFile and read by the validate, send and scheduled-send handlers.
	 */
	private File inputFile;
	private DriverVO[] allDrivers;
	private static JFrame parentFrame;
	private static MvrServiceHelper mvrService;

	private static JGoogleAnalyticsTracker tracker;
	private static GoogleAnalytics_v2_URLBuildingStrategy strategy;
	/**
	 * Public and static, so the flag is shared by the whole JVM for this session; the menu toggle
	 * does not store it in the preferences.
	 */
	public static boolean expandedLogMesssages = false;

	private JLabel lblHeader1;
	private JLabel lblHeader2;
	private JLabel lblApplicationVersion;
	private JLabel lblStep1Status;
	private JLabel lblStep1;
	private JTextField txtInputFile;
	private JButton cmdBrowseInputFile;
	/**
	 * Passed to MvrProcessor.prepareFile, which reports the validation result through it.
	 */
	public JLabel lblStep2Status;
	private JLabel lblStep2;
	private JButton cmdValidateInputFile;
	private JProgressBar progressValidate;
	private JLabel lblStep3Status;
	private JLabel lblStep3;
	private JTextField txtOutputFolder;
	private JButton cmdBrowseOutputFolder;
	private JLabel lblStep4Status;
	private JLabel lblStep4;
	private JButton cmdValidateService;
	private JLabel lblValidateStatus;
	private JLabel lblStep5Status;
	private JLabel lblStep5;
	private JButton cmdSchedule;
	private JLabel lblStep5a;
	private JButton cmdSend;
	private JLabel lblStep5b;
	private JTextField txtNumberOfRecords;
	private JLabel lblStep5c;
	private JProgressBar progressSend;
	private JLabel lblStep6Status;
	private JLabel lblStep6;
	private JComboBox cboReports;
	private JButton cmdPrintReport;
	private JLabel lblDisclaimer;
	private JLabel lblScheduledAlert;

	/**
	 * Sets up everything in a fixed order: the panel is built first, then the static prefs,
	 * service helper and analytics strategy. The Options dialog is opened only after these exist,
	 * because showOptionsDialog passes all three. Handlers on the panel read these statics only
	 * when clicked, which is after main has set them.
	 */
	public static void main(String[] args) {

		// Detect whether or not we are running in the Eclipse development environment
		// to determine whether to load report from classpath or relatively from
		// filesystem
		Properties props = System.getProperties();
		// This is an exact string match: only a launch that names this class as the main class
		// counts as "eclipse". A launch from a jar, or with any other command text, falls into the
		// "jar" case.
		if (props.containsKey("sun.java.command") && props.get("sun.java.command").equals("com.sb.edu.mvr.MVRDesktopClient")){
			// we are in development environment
			MVRDesktopClient.ENVIRONMENT = "eclipse";
		}else{
			// we are in production jar
			MVRDesktopClient.ENVIRONMENT = "jar";
		}
		System.out.println("Environment=" + MVRDesktopClient.ENVIRONMENT );

		// Create and set up the window.
		JFrame frame = new JFrame("MVR Client - Version " + VERSION);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Create and set up the content pane.
		final MVRDesktopClient client = new MVRDesktopClient();
		// Set after the panel is constructed, so the constructor must not depend on parentFrame;
		// handlers use it later as the owner of dialogs.
		parentFrame = frame;
		frame.getContentPane().add(client);

		// This is the same node the constructor already opened, so settings written there, such as
		// the default endpoint, are visible here.
		prefs = Preferences
				.userNodeForPackage(MVRDesktopClient.class);

		// set prefs for subordinate classes
		WSSPasswordCallback.setPrefs(prefs);
		AxisSecurityHelper.SetPrefs(prefs);

		// start web service connection
		mvrService = new MvrServiceHelper(prefs, frame);

		// Set up google analytics
		strategy = new GoogleAnalytics_v2_URLBuildingStrategy(
				"MVRDesktopClient", MVRDesktopClient.VERSION,
				prefs.get("MVRClient.AgencyId", "anon"), "UA-XXXXXXXX-X");
		// With no agency id stored (for example on first run), the Options dialog opens. It is a
		// plain non-modal frame, so main keeps running at once and the proxy check below reads
		// whatever the preferences hold at that moment.
		if (prefs.get("MVRClient.AgencyId", "").equals("")) {
			showOptionsDialog();
		}

		// set up proxyHost
		if (prefs.get("MVRClient.useProxy", "false").equals("true")) {
			// Runs only when the stored value is exactly the string "true"; missing host or port
			// values become empty strings.
			System.setProperty("http.proxyHost",
					prefs.get("MVRClient.proxyHost", ""));
			System.setProperty("http.proxyPort",
					prefs.get("MVRClient.proxyPort", ""));
		}

		// The URL-building strategy set next, built with the agency id, decides what is sent;
		// trackAsynchronously does not block the UI thread.
		tracker = new JGoogleAnalyticsTracker("", "");
		tracker.setUrlBuildingStrategy(strategy);
		tracker.trackAsynchronously(new FocusPoint("AppLoad"));

		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("File");
		menu.setMnemonic(KeyEvent.VK_F);
		JMenuItem menuItem = new JMenuItem(
				new AbstractAction("Save Preferences") {

					@Override
					public void actionPerformed(ActionEvent evt) {
						client.saveSettings();

					}
				});
		// This item and "Remove Preferences" are built with actions but kept disabled and hidden,
		// so the menu does not offer them.
		menuItem.setEnabled(false);
		menuItem.setVisible(false);
		menu.add(menuItem);

		menuItem = new JMenuItem(new AbstractAction("Remove Preferences") {

			@Override
			public void actionPerformed(ActionEvent evt) {
				try {
					// Removes every key in this node, including the endpoint; the constructor
					// writes the default endpoint back on the next start because it finds it
					// empty. A backing-store failure is only printed.
					prefs.clear();
				} catch (BackingStoreException e) {
					e.printStackTrace();
				}

			}
		});
		menuItem.setEnabled(false);
		menuItem.setVisible(false);
		menu.add(menuItem);

		menu.addSeparator();
		menuItem = new JMenuItem("Exit", KeyEvent.VK_X);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
				ActionEvent.ALT_MASK));
		// ends the program as closing the window does (EXIT_ON_CLOSE)
		menuItem.addActionListener(evt -> System.exit(0));
		menu.add(menuItem);
		menuBar.add(menu);

		menu = new JMenu("Tools");
		menu.setMnemonic(KeyEvent.VK_T);
		menuItem = new JMenuItem(new AbstractAction("Options...") {

			@Override
			public void actionPerformed(ActionEvent evt) {
				showOptionsDialog();

			}
		});
		menu.add(menuItem);

		menuItem = new JMenuItem(new AbstractAction("Change Password...") {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// Each click opens a new, separate non-modal frame that shares the same prefs and
				// service helper.
				JFrame f = new JFrame("Change Password Dialog");
				ChangePasswordDialog cp = new ChangePasswordDialog(prefs, f,
						mvrService);
				f.getContentPane().add(cp);
				f.pack();
				f.setVisible(true);
			}
		});
		menu.add(menuItem);

		menuItem = new JMenuItem(new AbstractAction("Reports...") {

			@Override
			public void actionPerformed(ActionEvent evt) {
				JFrame f = new JFrame("Reports Dialog");
				ReportsDialog cp = new ReportsDialog(prefs, f);
				f.getContentPane().add(cp);
				f.pack();
				f.setVisible(true);
			}
		});
		menuItem.setEnabled(false); // Reports disabled
		menuItem.setVisible(false); // Reports disabled
		menu.add(menuItem);

		menu.addSeparator();
		menuItem = new JMenuItem(new AbstractAction("Manual Inquiry...") {

			@Override
			public void actionPerformed(ActionEvent evt) {

				// The output folder is required because the path is handed to DataStore.setUrl
				// below before the form opens.
				if (client.txtOutputFolder.getText().length() == 0) {
					JOptionPane
							.showMessageDialog(
									frame,
									"You must select an output location first.",
									"Error", JOptionPane.ERROR_MESSAGE);
					return;
				}

				// The form opens only when the service helper reports ready; otherwise the
				// helper's last return message is shown.
				if (mvrService.isReady()) {
					tracker.trackAsynchronously(new FocusPoint("ManualInquiry"));
					ManualEntry me = new ManualEntry(prefs,
							MVRDesktopClient.parentFrame, mvrService);
					DataStore.setUrl(client.txtOutputFolder.getText());
					// Modal and owned by the main frame, so this handler blocks until the manual
					// entry form is closed.
					JDialog dialog = new JDialog(
							MVRDesktopClient.parentFrame, true);
					dialog.getContentPane().add(me);
					dialog.pack();
					dialog.setVisible(true);
				} else {
					JOptionPane.showMessageDialog(
							frame,
							mvrService.getReturnMessage(),
							"Error", JOptionPane.ERROR_MESSAGE);
				}

			}

		});
		menu.add(menuItem);

		menuItem = new JCheckBoxMenuItem(new AbstractAction(
				"Verbose Log Messages") {

			@Override
			public void actionPerformed(ActionEvent evt) {

				// The check box toggles its own checked state on each click, so it stays in step
				// with this flag as long as nothing else changes the flag.
				expandedLogMesssages = !expandedLogMesssages;
				JOptionPane
						.showMessageDialog(
								frame,
								"Verbose Log Messages "
										+ (expandedLogMesssages ? "on for this session"
												: "off") + ".",
								"Verbose Log Messages",
								JOptionPane.INFORMATION_MESSAGE);

			}

		});
		menu.add(menuItem);

		menuItem = new JMenuItem(new AbstractAction("Get Service Status...") {

			@Override
			public void actionPerformed(ActionEvent evt) {

				// Ping the web service

				String status = "";
				MVRSignonDetail signon;
				try {
					// Signs on with the stored agency and user ids and an empty third argument,
					// then shows the message the service returns. Only RemoteException is caught
					// here; any other exception leaves the handler uncaught.
					signon = mvrService.MVRSignon(
							prefs.get("MVRClient.AgencyId", "anon"),
							prefs.get("MVRClient.UserId", ""), "");

					status = signon.getRtnMsg();
				} catch (RemoteException rex) {
					status = rex.getMessage();

				}

				JOptionPane.showMessageDialog(frame, status);
			}
		});
		menu.add(menuItem);

		menuBar.add(menu);
		frame.setJMenuBar(menuBar);

		// Display the window.
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Opens the options panel in a new non-modal frame each time it is called, passing the shared
	 * prefs, service helper and analytics strategy, so main must set these first.
	 */
	public static void showOptionsDialog() {
		JFrame f = new JFrame("Options Dialog");
		OptionsDialog od = new OptionsDialog(prefs, f, mvrService, strategy);
		f.getContentPane().add(od);
		f.pack();
		f.setVisible(true);
	}

	/**
	 * Lays out every control with absolute pixel bounds on a null layout. Button actions are only
	 * wired here; they run later through the private helpers below.
	 */
	public MVRDesktopClient() {
		super();

		prefs = Preferences
				.userNodeForPackage(MVRDesktopClient.class);

		// Writes the default endpoint only when none is stored, so an endpoint changed in the
		// options survives restarts.
		if (prefs.get("MVRClient.endpoint", "").length() == 0)
			prefs.put("MVRClient.endpoint",
					"https://onlinemvr.dds.ga.gov/MVRWCF/service.svc");

		lblHeader1 = new JLabel(
				"Department of Driver Services - Motor Vehicle Report");
		lblHeader2 = new JLabel("MVR Desktop Client - Version");
		lblApplicationVersion = new JLabel(VERSION);
		lblStep1Status = new JLabel("");
		lblStep1 = new JLabel("1. Select input file:");
		txtInputFile = new JTextField(5);
		cmdBrowseInputFile = new JButton(new AbstractAction("Browse...") {

			@Override
			public void actionPerformed(ActionEvent evt) {
				browseInputFile();
			}
		});
		lblStep2Status = new JLabel("");
		lblStep2 = new JLabel("2. Validate input file:");
		cmdValidateInputFile = new JButton(
				new AbstractAction("Validate") {

					@Override
					public void actionPerformed(ActionEvent evt) {
						prepareFile();
					}
				});
		progressValidate = new JProgressBar();
		progressValidate.setStringPainted(true);
		lblStep3Status = new JLabel("");
		lblStep3 = new JLabel("3. Select output folder:");
		txtOutputFolder = new JTextField(5);
		cmdBrowseOutputFolder = new JButton(new AbstractAction("Browse...") {

			@Override
			public void actionPerformed(ActionEvent evt) {
				browseOutputFolder();
			}
		});
		lblStep4Status = new JLabel("");
		lblStep4 = new JLabel("4. Validate DDS Web Service:");
		cmdValidateService = new JButton(
				new AbstractAction("Validate") {

					@Override
					public void actionPerformed(ActionEvent evt) {
						validateService();
					}
				});
		lblValidateStatus = new JLabel("");
		lblStep5Status = new JLabel("");
		lblStep5 = new JLabel("5. Send data to DDS:");
		cmdSchedule = new JButton(
				new AbstractAction("Schedule...") {

					@Override
					public void actionPerformed(ActionEvent evt) {
						scheduleSend();
					}
				});
		lblStep5a = new JLabel("- or -");
		cmdSend = new JButton(new AbstractAction("Send Now") {

			@Override
			public void actionPerformed(ActionEvent evt) {
				sendFile();
			}
		});
		lblStep5b = new JLabel("(");
		txtNumberOfRecords = new JTextField(5);
		// Restored from "recordsToSend" with "*" as the default; the label beside it explains that
		// * means all records.
		txtNumberOfRecords.setText(prefs.get("recordsToSend", "*"));
		lblStep5c = new JLabel("records, * = all)");
		progressSend = new JProgressBar();
		progressSend.setStringPainted(true);
		lblStep6Status = new JLabel("");
		lblStep6 = new JLabel("6. Print Reports:");
		// Shows the display names; getReportName and getReportFilename map the selected name back
		// to a code and a resource path.
		cboReports = new JComboBox(ReportItemList.getReportNames());
		cmdPrintReport = new JButton(
				new AbstractAction("Create Report") {

					@Override
					public void actionPerformed(ActionEvent evt) {
						createReport();
					}
				});

		String disclaimer = prefs.get("MVRClient.LastPasswordChange", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
		disclaimer = "Internal Use Only";
		
		lblDisclaimer = new JLabel(disclaimer, JLabel.CENTER);

		this.setPreferredSize(new Dimension(624, 463));
		// With no layout manager, each setBounds call below fixes position and size; the
		// disclaimer's width of 624 matches the preferred width set above.
		this.setLayout(null);

		this.add(lblHeader1);
		this.add(lblHeader2);
		this.add(lblApplicationVersion);
		this.add(lblStep1Status);
		this.add(lblStep1);
		this.add(txtInputFile);
		this.add(cmdBrowseInputFile);
		this.add(lblStep2Status);
		this.add(lblStep2);
		this.add(cmdValidateInputFile);
		this.add(progressValidate);
		this.add(lblStep3Status);
		this.add(lblStep3);
		this.add(txtOutputFolder);
		this.add(cmdBrowseOutputFolder);
		this.add(lblStep4Status);
		this.add(lblStep4);
		this.add(cmdValidateService);
		this.add(lblValidateStatus);
		this.add(lblStep5Status);
		this.add(lblStep5);
		this.add(cmdSchedule);
		this.add(lblStep5a);
		this.add(cmdSend);
		this.add(lblStep5b);
		this.add(txtNumberOfRecords);
		this.add(lblStep5c);
		this.add(progressSend);
		this.add(lblStep6Status);
		this.add(lblStep6);
		this.add(cboReports);
		this.add(cmdPrintReport);
		this.add(lblDisclaimer);

		lblHeader1.setBounds(140, 0, 304, 25);
		lblHeader2.setBounds(200, 20, 169, 25);
		lblApplicationVersion.setBounds(370, 20, 100, 25);
		lblStep1Status.setBounds(10, 55, 20, 25);
		lblStep1.setBounds(35, 55, 110, 25);
		txtInputFile.setBounds(145, 55, 300, 25);
		cmdBrowseInputFile.setBounds(450, 55, 100, 25);
		lblStep2Status.setBounds(10, 85, 20, 25);
		lblStep2.setBounds(35, 85, 118, 25);
		cmdValidateInputFile.setBounds(160, 85, 100, 25);
		progressValidate.setBounds(36, 120, 550, 25);
		lblStep3Status.setBounds(10, 150, 20, 25);
		lblStep3.setBounds(35, 150, 132, 25);
		txtOutputFolder.setBounds(170, 150, 275, 25);
		cmdBrowseOutputFolder.setBounds(450, 150, 100, 25);
		lblStep4Status.setBounds(10, 180, 20, 25);
		lblStep4.setBounds(35, 180, 171, 25);
		cmdValidateService.setBounds(205, 180, 100, 25);
		lblValidateStatus.setBounds(310, 180, 100, 25);
		lblStep5Status.setBounds(10, 215, 20, 25);
		lblStep5.setBounds(35, 215, 121, 25);
		cmdSchedule.setBounds(55, 245, 100, 25);
		lblStep5a.setBounds(160, 245, 30, 25);
		cmdSend.setBounds(190, 245, 100, 25);
		lblStep5b.setBounds(305, 245, 7, 25);
		txtNumberOfRecords.setBounds(315, 245, 32, 25);
		lblStep5c.setBounds(350, 245, 100, 25);
		progressSend.setBounds(35, 285, 550, 25);
		lblStep6Status.setBounds(10, 325, 20, 25);
		lblStep6.setBounds(35, 325, 100, 25);
		cboReports.setBounds(55, 355, 340, 25);
		cmdPrintReport.setBounds(405, 355, 150, 25);
		lblDisclaimer.setBounds(0, 430, 624, 25);

		// Placed to the right of the record count on the step 5 row; both sending paths write
		// "Sending..." or the scheduled time here.
		lblScheduledAlert = new JLabel("");
		this.add(lblScheduledAlert);
		lblScheduledAlert.setBounds(460, 245, 150, 25);

	}

	/**
	 * Shows a file chooser and, on approval, records the file and marks step 1 OK; cancelling
	 * changes nothing.
	 */
	private void browseInputFile() {
		JFileChooser fc = new JFileChooser();
		// The stored value is the last chosen file, not a folder. JFileChooser.setCurrentDirectory
		// uses the parent of a non-directory, so choosing "/data/in.csv" reopens the chooser in
		// "/data".
		if (prefs.get("MVRClient.LastInputFolder", "").length() > 0)
			fc.setCurrentDirectory(new File(prefs.get(
					"MVRClient.LastInputFolder", null)));
		int returnVal = fc.showOpenDialog(MVRDesktopClient.this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			inputFile = fc.getSelectedFile();
			txtInputFile.setText(inputFile.getAbsolutePath());
			prefs.put("MVRClient.LastInputFolder", fc.getSelectedFile()
					.getAbsolutePath());
			lblStep1Status.setForeground(new Color(OK_MESSAGE_COLOR));
			lblStep1Status.setText(OK_MESSAGE_STRING);
			prefs.put("inputPath", txtInputFile.getText());

		}
	}

	/**
	 * A new processor is made for each click; it updates the validation progress bar and the step
	 * 2 status label itself.
	 */
	private void prepareFile() {
		MvrProcessor mvrp = new MvrProcessor(prefs, parentFrame, mvrService);
		mvrp.prepareFile(inputFile, progressValidate, lblStep2Status);
	}

	/**
	 * Only directories can be chosen; the path is saved under two keys, one to reopen the chooser
	 * there and one as "outputPath".
	 */
	private void browseOutputFolder() {
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (prefs.get("MVRClient.LastOutputFolder", "").length() > 0)
			fc.setCurrentDirectory(new File(prefs.get(
					"MVRClient.LastOutputFolder", null)));
		int returnVal = fc.showOpenDialog(MVRDesktopClient.this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			txtOutputFolder.setText(fc.getSelectedFile().getAbsolutePath());
			prefs.put("MVRClient.LastOutputFolder", fc.getSelectedFile()
					.getAbsolutePath());
			lblStep3Status.setForeground(new Color(OK_MESSAGE_COLOR));
			lblStep3Status.setText(OK_MESSAGE_STRING);

			prefs.put("outputPath", txtOutputFolder.getText());

		}
	}

	/**
	 * Calls connect before checking isReady, so each click tries again. It shows READY in green,
	 * or NOT READY in red together with the helper's return message.
	 */
	private void validateService() {
		mvrService.connect();
		if (mvrService.isReady()) {
			lblStep4Status.setForeground(new Color(OK_MESSAGE_COLOR));
			lblStep4Status.setText(OK_MESSAGE_STRING);
			lblValidateStatus.setText("READY");
			lblValidateStatus.setForeground(new Color(OK_MESSAGE_COLOR));
		} else {

			lblStep4Status.setForeground(new Color(ERROR_MESSAGE_COLOR));
			lblStep4Status.setText(ERROR_MESSAGE_STRING);

			lblValidateStatus.setText("NOT READY");
			lblValidateStatus.setForeground(new Color(ERROR_MESSAGE_COLOR));

			JOptionPane.showMessageDialog(this,
					mvrService.getReturnMessage(),
					"Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Schedules a single send of all records for 01:35 the next day on a background timer, then
	 * tells the user to keep the program running.
	 */
	private void scheduleSend() {
		tracker.trackAsynchronously(new FocusPoint("ScheduleSend"));

		txtNumberOfRecords.setText("*");// we will set to ALL in this one

		// java.util.Timer runs the task on its own background thread at the given time, once. Each
		// click makes a new Timer, so clicking twice schedules two sends. The frame uses
		// EXIT_ON_CLOSE, so closing the window ends the JVM and drops the pending task; that is
		// why the dialog below asks the user to keep the program open. Once run, the task cancels
		// the timer, so that its thread ends.
		Timer t = new Timer();
		// The task reads the input file, output folder and record count when it runs, not when it
		// is scheduled. Choosing a different file or folder before 01:35 therefore changes what
		// gets sent.
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				lblScheduledAlert.setText("Sending...");
				lblScheduledAlert.setForeground(new Color(OK_MESSAGE_COLOR));
				System.out.println("Running Schedule Send...");
				MvrProcessor mvrp = new MvrProcessor(prefs, parentFrame,
						mvrService);
				mvrp.setRecordsToSubmit(txtNumberOfRecords.getText());
				DataStore.setUrl(txtOutputFolder.getText());
				mvrp.sendFile(inputFile, progressSend, lblStep5Status,
						lblScheduledAlert);
				t.cancel();
			}
		};

		// Adding one day and then setting the hour and minute always lands on the next calendar
		// day, even just after midnight. Clicking at 00:10 on day D runs at 01:35 on D+1, not 25
		// minutes later; seconds and milliseconds keep their current values.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		cal.set(Calendar.HOUR_OF_DAY, 1); // run once, tomorrow at 1:35 AM
		cal.set(Calendar.MINUTE, 35);
		t.schedule(task, cal.getTime());
		System.out.println("scheduled for " + cal.getTime());
		// HOUR is the 12-hour field and AM_PM is 0 for AM, so this shows "Scheduled 1:35 AM". The
		// minute is not zero-padded, which does not matter for 35.
		lblScheduledAlert.setText("Scheduled " + cal.get(Calendar.HOUR) + ":"
				+ cal.get(Calendar.MINUTE) + " "
				+ (cal.get(Calendar.AM_PM) == 0 ? "AM" : "PM"));
		lblScheduledAlert.setForeground(new Color(WAITING_MESSAGE_COLOR));

		JOptionPane
				.showMessageDialog(parentFrame,
						"Your data is schedule to be sent tomorrow morning at "
								+ cal.get(Calendar.HOUR) + ":"
								+ cal.get(Calendar.MINUTE) + " "
								+ (cal.get(Calendar.AM_PM) == 0 ? "AM" : "PM")
								+ ".\n "
								+ "Please do not close this program or shutdown your computer.\n\n "
								+ "(You may click OK on this dialog box and you may minimize this program,\n "
								+ "but do not close or exit.)",
						"Process Scheduled...", JOptionPane.INFORMATION_MESSAGE);

	}

	/**
	 * Sends right away on the UI thread with the typed record count, after pointing DataStore at
	 * the output folder. Any exception is printed to the console; no dialog is shown.
	 */
	private void sendFile() {

		try {
			tracker.trackAsynchronously(new FocusPoint("SendFile"));
			MvrProcessor mvrp = new MvrProcessor(prefs, parentFrame, mvrService);
			mvrp.setRecordsToSubmit(this.txtNumberOfRecords.getText());
			DataStore.setUrl(txtOutputFolder.getText());
			lblScheduledAlert.setText("Sending...");
			lblScheduledAlert.setForeground(new Color(OK_MESSAGE_COLOR));
			mvrp.sendFile(inputFile, progressSend, lblStep5Status,
					lblScheduledAlert);

		} catch (Exception ex) {
			System.out.println("Unexpected error: ");
			ex.printStackTrace();
		}

	}

	/**
	 * Opens the same modal manual entry form as the menu item, but without that item's
	 * output-folder check, readiness check or DataStore.setUrl call.
	 */
	public void showManualEntryForm() {
		ManualEntry me = new ManualEntry(prefs, parentFrame, mvrService);
		JDialog dialog = new JDialog(parentFrame, true);
		dialog.getContentPane().add(me);
		dialog.pack();
		dialog.setVisible(true);
	}

	/**
	 * Looks up the selected display name in ReportItemList.reportItems; an unknown name gives "",
	 * which makes the PDF file name just ".pdf".
	 */
	private String getReportName() {
		String r = cboReports.getSelectedItem().toString();
		if (ReportItemList.reportItems.containsKey(r)) {
			return ReportItemList.reportItems.get(r).getReportCode();
		} else {
			return "";
		}

	}
	
	/**
	 * Same lookup as getReportName but returns the template location, which the loading branches
	 * in createReport use.
	 */
	private String getReportFilename() {
		String r = cboReports.getSelectedItem().toString();
		if (ReportItemList.reportItems.containsKey(r)) {
			return ReportItemList.reportItems.get(r).getReportLocation();
		} else {
			return "";
		}

	}

	/**
	 * Fills the selected JasperReports template against a database connection, exports it to a PDF
	 * in the output folder and marks step 6 OK. Any failure, including an empty stream or a fill
	 * or export error, shows a dialog with the message; load failures return before export.
	 */
	private void createReport() {
		try {
			tracker.trackAsynchronously(new FocusPoint("Report/" + cboReports.getSelectedItem().toString()));
			// Built from the output folder but used only by the last branch; the two classpath
			// branches open their own connection from a DataStore made with the no-arg
			// constructor.
			DataStore ds = new DataStore(txtOutputFolder.getText());

			JasperPrint jasperPrint;

			// See if we are running inside Eclipse (development) or as exported Jar (prod)
			if (ENVIRONMENT.equals("eclipse")) {
				// Running in Eclipse (development)
				
				// Attempt to load application resource file from classpath and run report

				System.out.println("Filling (1st option)...");
				// Loads the template from the classpath through this class's loader; a null stream
				// means the resource was not found, and the user sees the path that failed.
				InputStream is = getClass().getClassLoader()
						.getResourceAsStream(
								"./" + getReportFilename());
				if (is == null){
					JOptionPane.showMessageDialog(parentFrame,
							"Error loading report " + getReportFilename(),
							"Error", JOptionPane.ERROR_MESSAGE);
					return;
				}else{
					// Fill the report, specifying the location of subreports
					// Use folder path for dev, Maybe should use resources for prod?
					HashMap map = new HashMap();
					// SUBREPORT_DIR is passed as a report parameter; this branch uses
					// "resources/reports/" and the jar branch uses "reports/".
					map.put("SUBREPORT_DIR", "resources/reports/");
					jasperPrint = JasperFillManager.fillReport(is, map,
							new DataStore().getConnection());
					is.close();
				}

			} else if (ENVIRONMENT.equals("jar")) {
				// Running as exported Jar (production)
				
				// Attempt to load application resource file from classpath and run report

				System.out.println("Filling (2nd option)...");
				// Uses the system class loader with the bare resource path (no "./" prefix),
				// unlike the branch above.
				InputStream is = ClassLoader
						.getSystemResourceAsStream(getReportFilename());
				
				System.out.println("try 1 is " + (is == null? "null":"ok"));
				
				if (is == null){
					JOptionPane.showMessageDialog(parentFrame,
							"Error loading report " + getReportFilename(),
							"Error", JOptionPane.ERROR_MESSAGE);
					return;
				}else{
					// Use relative path for prod, Maybe should use resources ?
					HashMap map = new HashMap();
					map.put("SUBREPORT_DIR", "reports/");
					jasperPrint = JasperFillManager.fillReport(is, map,
							new DataStore().getConnection());
					is.close();
				}
				
			} else {
				// Attempt to load from filesystem location
				System.out.println("Filling...");
				
				HashMap map = new HashMap(); //  jasper report's call by file name instead of stream 
				map.put("SUBREPORT_DIR", "reports/");
				
				jasperPrint = JasperFillManager.fillReport(
						getReportFilename(), map,
						ds.getConnection());
			}

			System.out.println("Exporting...");
			
			// Uses the platform's separator. Example: folder "/home/me/out" and report code "R1"
			// give "/home/me/out/R1.pdf".
			String outputFilename = txtOutputFolder.getText() + File.separator + this.getReportName() + ".pdf";
			// Writes the PDF and overwrites a file of the same name, so printing the same report
			// twice replaces the earlier file.
			JasperExportManager.exportReportToPdfFile(jasperPrint,
					outputFilename);
			
			lblStep6Status.setForeground(new Color(OK_MESSAGE_COLOR));
			lblStep6Status.setText(OK_MESSAGE_STRING);

			System.out.println("done. (" +this.getReportName() + ")");
			JOptionPane.showMessageDialog(parentFrame,
					"Report saved as " + outputFilename + ".",
					"Report Created", JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception e) {
			// Any exception from loading, filling or exporting ends here, so step 6 shows E! and
			// the message is shown in a dialog.
			JOptionPane.showMessageDialog(this,
					e.getMessage(),
					"Error", JOptionPane.ERROR_MESSAGE);
			lblStep6Status.setForeground(new Color(ERROR_MESSAGE_COLOR));
			lblStep6Status.setText(ERROR_MESSAGE_STRING);
			System.out.println("Error");
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Stores only fields that are not empty, so clearing a field does not remove a saved value.
	 * The record count goes under "numberOfRecords", while the constructor reads "recordsToSend".
	 */
	private void saveSettings() {
		if (txtInputFile.getText().length() > 0)
			prefs.put("inputPath", txtInputFile.getText());
		if (txtOutputFolder.getText().length() > 0)
			prefs.put("outputPath", txtOutputFolder.getText());
		if (txtNumberOfRecords.getText().length() > 0)
			prefs.put("numberOfRecords", txtNumberOfRecords.getText());

	}

}
