/*
 * Shows a dialog that counts down a given number of seconds and offers Retry, Pause, Skip and
 * Quit. A one-second Swing timer refreshes the countdown on the Retry button and disposes the
 * dialog once the count passes zero. Retry, Skip and Quit each record a ServiceOperationResult and
 * dispose the dialog. The constructor shows the dialog itself, so a modal dialog returns from it
 * only after disposal, and GetResult then gives the choice.
 */
package com.sb.edu.utils;

import com.sb.edu.mvr.model.ServiceOperationResult;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

public class CountDownTimerDialog extends JDialog {
	private int count;
	private boolean paused = false;
	private Timer timer;

	private static final String RETRY_TEXT = "Retry (%s)";
	private static final String CRLF = System.lineSeparator();

	/**
	 * Stays null unless Retry, Skip or Quit was pressed, so an expired countdown yields null.
	 */
	private ServiceOperationResult _result = null;

	public ServiceOperationResult GetResult() {
		return this._result;
	}

	public String GetTimerText() {

		// Formats count as mm:ss and adds an unpadded hour field only when it is needed: 3725
		// gives 1:02:05 and 65 gives 01:05.
		int secs = this.count;
		int remSeconds = secs % 60;
		int totalMinutes = secs / 60;
		int minutes = totalMinutes % 60;
		int hours = totalMinutes / 60;

		return (hours > 0 ? hours + ":" : "") + (minutes < 10 ? "0" + minutes : minutes) + ":" + (remSeconds < 10 ? "0" + remSeconds : remSeconds);

	}

	public CountDownTimerDialog(JFrame parent, boolean modal, final int seconds, String messageText) {
		super(parent, modal);

		// The window's close button does nothing, so the dialog ends only through a button or the
		// countdown.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		this.count = seconds;

		JLabel message = new JLabel(messageText);
		final JButton btnRetry = new JButton(String.format(RETRY_TEXT, GetTimerText()));

		btnRetry.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_result = new ServiceOperationResult(ServiceOperationResult.OPERATION_RETRY);
				CountDownTimerDialog.this.dispose();
			}
		});

		final JButton btnPause = new JButton("Pause");
		btnPause.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (!paused) {
					btnPause.setText("Resume...");
				} else {
					// must have been paused
					btnPause.setText("Pause");
				}

				CountDownTimerDialog.this.pack();

				// The timer keeps firing while paused, but its handler skips counting, so resuming
				// continues from the same value.
				paused = !paused;
			}
		});

		final JButton btnSkip = new JButton("Skip");
		btnSkip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				_result = new ServiceOperationResult(ServiceOperationResult.OPERATION_SKIP);
				CountDownTimerDialog.this.dispose();
			}
		});

		final JButton btnQuit = new JButton("Quit");
		btnQuit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_result = new ServiceOperationResult(ServiceOperationResult.OPERATION_QUIT);
				CountDownTimerDialog.this.dispose();
			}
		});

		JPanel buttons = new JPanel();
		buttons.add(btnRetry);
		buttons.add(btnPause);
		buttons.add(btnSkip);
		buttons.add(btnQuit);

		JPanel wrapper = new JPanel(new BorderLayout());
		wrapper.setBorder(new EmptyBorder(10, 10, 10, 10));

		wrapper.add(message, BorderLayout.NORTH);
		wrapper.add(buttons);

		this.add(wrapper);

		timer = new Timer(1000, new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (!paused) {
					// The text is shown before the count drops. A start of 3 shows 3, 2, 1 and 0,
					// then disposes on the fifth tick.
					if (count == -1) {
						CountDownTimerDialog.this.dispose();
					} else {
						btnRetry.setText(String.format(RETRY_TEXT, GetTimerText()));
						count--;
						CountDownTimerDialog.this.pack();
					}
				}
			}
		});

		// A zero initial delay runs the first tick at once instead of after one second.
		timer.setInitialDelay(0);
		timer.start();

		this.pack();

		this.setLocationRelativeTo(parent);

		// On a modal dialog this call blocks until disposal, while timer and button events keep
		// being dispatched.
		this.setVisible(true);

	}

	/**
	 * The countdown ends with the dialog, however it is closed.
	 */
	@Override
	public void dispose() {
		timer.stop();
		super.dispose();
	}

}
