/*
 * Stand-in for the JGoogleAnalytics client library, which no registry here serves. It holds only
 * what the program calls, and sends nothing anywhere (see README).
 */
package com.boxysystems.jgoogleanalytics;

/**
 * Tracks focus points: the URL of each one comes from the set strategy and is written to the
 * console, never sent.
 */
public class JGoogleAnalyticsTracker {

	private URLBuildingStrategy urlBuildingStrategy;

	public JGoogleAnalyticsTracker(String appName, String googleAnalyticsTrackingCode) {
	}

	public void setUrlBuildingStrategy(URLBuildingStrategy urlBuildingStrategy) {
		this.urlBuildingStrategy = urlBuildingStrategy;
	}

	/**
	 * Builds the URL on a background thread, so the caller never waits for it.
	 */
	public void trackAsynchronously(final FocusPoint focusPoint) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				System.out.println("Analytics (not sent): " + urlBuildingStrategy.buildURL(focusPoint));
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

}
