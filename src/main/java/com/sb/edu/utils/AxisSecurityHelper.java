/*
 * Builds an Axis client engine configuration that adds a WS-Security UsernameToken to outgoing
 * requests and processes a Timestamp on responses, sent over an HTTP sender. SetPrefs must be
 * called before GetEngineConfiguration, because the user name is read from the stored preferences
 * and _prefs starts as null. The password is supplied through WSSPasswordCallback, named here as
 * the callback class.
 */
package com.sb.edu.utils;

import java.util.prefs.Preferences;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.Handler;
import org.apache.axis.SimpleChain;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.transport.http.HTTPSender;
import org.apache.ws.axis.security.WSDoAllReceiver;
import org.apache.ws.axis.security.WSDoAllSender;

public class AxisSecurityHelper {

	private static Preferences _prefs = null;

	public static void SetPrefs(Preferences prefsIn) {
		_prefs = prefsIn;

	}

	public static EngineConfiguration GetEngineConfiguration() {

		SimpleChain requestChain = new SimpleChain();
		Handler wsDoAllSenderHandler = new WSDoAllSender();
		wsDoAllSenderHandler.setOption("action", "UsernameToken");
		// The token carries nonce and creation-time elements, and its password uses the plain-text
		// type.
		wsDoAllSenderHandler.setOption("addUTElements", "Nonce Created");
		wsDoAllSenderHandler.setOption("passwordType", "PasswordText");
		wsDoAllSenderHandler.setOption("passwordCallbackClass", WSSPasswordCallback.class.getName());
		// A missing preference key gives an empty user name.
		wsDoAllSenderHandler.setOption("user", _prefs.get("MVRClient.Username", ""));

		requestChain.addHandler(wsDoAllSenderHandler);

		SimpleChain responseChain = new SimpleChain();
		Handler wsDoAllReceiverHandler = new WSDoAllReceiver();
		wsDoAllReceiverHandler.setOption("mustUnderstand", "true");
		wsDoAllReceiverHandler.setOption("action", "Timestamp");

		// and finally register the handlers
		SimpleProvider simpleProvider = new SimpleProvider();
		simpleProvider.setGlobalRequest(requestChain);
		// The receiver handler itself is registered as the global response handler.
		simpleProvider.setGlobalResponse(wsDoAllReceiverHandler);

		// HTTP transport
		HTTPSender httpSender = new HTTPSender();
		simpleProvider.deployTransport("http", httpSender);

		return simpleProvider;

	}

}
