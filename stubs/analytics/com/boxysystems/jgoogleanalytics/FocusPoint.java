/*
 * Stand-in for the JGoogleAnalytics client library, which no registry here serves. It holds only
 * what the program calls, and sends nothing anywhere (see README).
 */
package com.boxysystems.jgoogleanalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A named point of use of the program, nested under an optional parent point.
 */
public class FocusPoint {

	private String name;
	private FocusPoint parentTrackPoint;

	public FocusPoint(String name) {
		this(name, null);
	}

	public FocusPoint(String name, FocusPoint parentTrackPoint) {
		this.name = name;
		this.parentTrackPoint = parentTrackPoint;
	}

	public void setParentTrackPoint(FocusPoint parentTrackPoint) {
		this.parentTrackPoint = parentTrackPoint;
	}

	/**
	 * The names from the outermost parent down to this point, joined by "-".
	 */
	public String getContentTitle() {
		return (parentTrackPoint == null ? "" : parentTrackPoint.getContentTitle() + "-") + encode(name);
	}

	/**
	 * The names from the outermost parent down to this point, as a path.
	 */
	public String getContentURI() {
		return (parentTrackPoint == null ? "" : parentTrackPoint.getContentURI()) + "/" + encode(name);
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

}
