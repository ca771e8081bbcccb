/*
 * Builds tracking-request URLs for the Google Analytics collection endpoint, one per buildURL
 * call. Each constructor, and setUserId, fixes an application focus point. buildURL attaches it as
 * the parent of every focus point it is given, so tracked pages appear under the application name,
 * version and user. The URL carries the tracking code, the focus point's title and URI, the local
 * host name, a set of fixed client values, and cookie values made from random numbers and the
 * current time. The host name and the random generator are static and shared by all instances.
 */
package com.sb.edu.analytics;

import com.boxysystems.jgoogleanalytics.FocusPoint;
import com.boxysystems.jgoogleanalytics.URLBuildingStrategy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Random;

/** 
 * URL building strategy that produces Google Analytics tracking request
 * URLs, with the application name, version and user id as the parent
 * focus point of every tracked focus point.
 */
public class GoogleAnalytics_v2_URLBuildingStrategy implements URLBuildingStrategy {
    
	private static final String TRACKING_URL_Prefix = "http://www.google-analytics.com/__utm.gif";
	private static final Random random = new Random();
    private static String hostName = "localhost";
    private String googleAnalyticsTrackingCode;
    /**
     * Prefix placed before the user id in the version focus point's name.
     */
    private String state  = "GA";
    private String userId = "";
    private String appVersion = "";
    private String refererURL = "";
    private String appName = "";
    private FocusPoint appFocusPoint;

    static {
        // Resolved once, when the class loads; if the local host name cannot be found, the value
        // stays "localhost".
        try {
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // keep "localhost"
        }
    }

    public GoogleAnalytics_v2_URLBuildingStrategy(String appName, String googleAnalyticsTrackingCode) {
        this.googleAnalyticsTrackingCode = googleAnalyticsTrackingCode;
        this.appName = appName;
        appFocusPoint= new FocusPoint(appName);
     }

    public GoogleAnalytics_v2_URLBuildingStrategy(String appName, String appVersion, String googleAnalyticsTrackingCode) {
        this.googleAnalyticsTrackingCode = googleAnalyticsTrackingCode;
        this.appVersion = appVersion;
        this.appName = appName;
        // A version focus point nested under an application focus point, with no user id part.
        appFocusPoint= new FocusPoint(appVersion, new FocusPoint(appName));
     }

    public GoogleAnalytics_v2_URLBuildingStrategy(String appName, String appVersion, String userId, String googleAnalyticsTrackingCode) {
        this.googleAnalyticsTrackingCode = googleAnalyticsTrackingCode;
        this.appVersion = appVersion;
        this.appName = appName;
        this.userId = userId;
        // The name joins the version, the fixed state prefix and the user id, so version "2.1" and
        // user "u7" give "2.1/GAu7".
        appFocusPoint= new FocusPoint(appVersion + "/" + state + this.userId, new FocusPoint(appName));
     }


    /**
     * Rebuilds the focus point in the four-argument shape whichever constructor was used; with the
     * empty default version, user "u7" gives "/GAu7".
     */
    public void setUserId(String userId) {
       this.userId = userId;
       appFocusPoint= new FocusPoint(appVersion + "/" + state  + this.userId, new FocusPoint(appName));
     }

    @Override
    public String buildURL(FocusPoint focusPoint) {
        // Each call replaces the parent of the caller's focus point, so the object passed in is
        // changed rather than copied.
        int cookie = random.nextInt();
        // Ranges from -1 to Integer.MAX_VALUE - 2, while the cookie id above may be negative.
        int randomValue = random.nextInt(Integer.MAX_VALUE) - 1;
        long now = (new Date()).getTime();

        // Add app to the parent focus.
        focusPoint.setParentTrackPoint(appFocusPoint);


        /* Build request URL */
        StringBuffer url = new StringBuffer(TRACKING_URL_Prefix);
        // The fixed client values are the same in every request; only utmn, the title, host, URI,
        // tracking code and cookies vary.
        url.append("?utmwv=1");
        // A fresh random value for each request, separate from the cookie id.
        url.append("&utmn=" + random.nextInt());
        url.append("&utmcs=UTF-8");
        url.append("&utmsr=1440x900");
        url.append("&utmsc=32-bit");
        url.append("&utmul=en-us");
        url.append("&utmje=1");
        url.append("&utmcr=1");
        url.append("&utmdt=" + focusPoint.getContentTitle());
        url.append("&utmhn=" + hostName);
        url.append("&utmp=" + focusPoint.getContentURI());
        url.append("&utmac=" + googleAnalyticsTrackingCode);

        /*
         * Synthetic cookie values built from a random cookie id and the current time.
         */
        url.append("&utmcc=__utma%3D'" +
                cookie + "." + randomValue + "." + now + "." + now + "." + now + ".2%3B%2B" +
                "__utmb%3D" + cookie + "%3B%2B" +
                "__utmc%3D" + cookie + "%3B%2B" +
                "__utmz%3D" + cookie + "." + now + ".2.2.utmccn%3D(direct)%7Cutmcsr%3D(direct)%7Cutmcmd%3D(none)%3B%2B" +
                "__utmv%3D" + cookie);
 
        // The cookie block is already percent-encoded and reuses one cookie id and one timestamp
        // throughout.
        return url.toString();
        
    }

	public void setRefererURL(String refererURL) {
		this.refererURL = refererURL;
	}


}
