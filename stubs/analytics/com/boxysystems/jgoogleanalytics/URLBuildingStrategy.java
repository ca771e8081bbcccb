/*
 * Stand-in for the JGoogleAnalytics client library, which no registry here serves. It holds only
 * what the program calls, and sends nothing anywhere (see README).
 */
package com.boxysystems.jgoogleanalytics;

/**
 * Builds the tracking request URL of a focus point.
 */
public interface URLBuildingStrategy {

	public String buildURL(FocusPoint focusPoint);

}
