package com.sb.edu.mvr;

import com.sb.edu.utils.AxisSecurityHelper;
import com.sb.edu.utils.WSSPasswordCallback;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.rules.ExternalResource;

/**
 * Starts the MVR service replacement of stubs/service on a free localhost port, the way the
 * README does, and gives the program's settings for its shipped account in a preferences node
 * of the test's own.
 */
public class ServiceReplacement extends ExternalResource {

	// the drivers of the replacement's data file (name, gender, date of birth, license), and one
	// that it does not have
	public static final String[][] DRIVERS = {
		{ "Smith, John", "M", "01/15/1980", "12345678" },
		{ "Jones, Mary", "F", "06/30/1975", "23456789" },
		{ "Brown, David", "M", "11/02/1968", "34567890" },
		{ "Davis, Linda", "F", "03/09/1990", "45678901" },
		{ "Wilson, Robert", "M", "08/21/1985", "56789012" },
		{ "Doe, Jane", "F", "01/01/1990", "99999999" } };

	public Preferences prefs;
	private int port;
	private Process process;

	@Override
	protected void before() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		port = socket.getLocalPort();
		socket.close();
		start();

		prefs = Preferences.userRoot().node("mvr-test-" + port);
		prefs.put("MVRClient.endpoint", "http://localhost:" + port + "/MVR/Inquiry/");
		prefs.put("MVRClient.AgencyId", "GA1234567");
		prefs.put("MVRClient.UserId", "MVRUSER1");
		prefs.put("MVRClient.Username", "mvruser");
		prefs.put("MVRClient.Password", "Welcome#2026");
		WSSPasswordCallback.setPrefs(prefs);
		AxisSecurityHelper.SetPrefs(prefs);
	}

	@Override
	protected void after() {
		stop();
		try {
			prefs.removeNode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the replacement on this rule's port, and waits until it listens.
	 */
	public void start() throws Exception {
		process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/service/MvrService.java", Integer.toString(port)).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
		for (String line = out.readLine(); !line.contains("listening"); line = out.readLine()) {
		}
	}

	public void stop() {
		process.destroy();
		try {
			process.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * A service helper for these settings, signed on.
	 */
	public MvrServiceHelper signedOn() {
		MvrServiceHelper service = new MvrServiceHelper(prefs, null);
		if (!service.connect()) {
			throw new AssertionError(service.getReturnMessage());
		}
		return service;
	}

	/**
	 * The first window of the type that shows within ten seconds, for the tests that click
	 * through the program's dialogs.
	 */
	public static <T extends Window> T showing(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					return type.cast(window);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/**
	 * The button with the text, anywhere in the container.
	 */
	public static JButton button(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof JButton && ((JButton) component).getText().equals(text)) {
				return (JButton) component;
			}
			if (component instanceof Container) {
				JButton button = button((Container) component, text);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}

	/**
	 * The text fields of a form, in the order they were added.
	 */
	public static List<JTextField> textFields(Container form) {
		List<JTextField> fields = new ArrayList<JTextField>();
		for (Component component : form.getComponents()) {
			if (component instanceof JTextField) {
				fields.add((JTextField) component);
			}
		}
		return fields;
	}

}
