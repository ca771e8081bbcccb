package com.sb.edu.utils;

import java.io.IOException;
import java.util.prefs.Preferences;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;

/**
 * Gives the WS-Security UsernameToken of each request its password: the one stored, encrypted, by
 * the Options dialog or Change Password (PasswordStore). WSS4J creates this class by name.
 */
public class WSSPasswordCallback implements CallbackHandler {

	private static Preferences _prefs = null;

	public static void setPrefs(Preferences prefsIn) {
		_prefs = prefsIn;
	}

	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		for (int i = 0; i < callbacks.length; i++) {
			if (callbacks[i] instanceof WSPasswordCallback) {
				((WSPasswordCallback) callbacks[i]).setPassword(PasswordStore.get(_prefs));
			} else {
				throw new UnsupportedCallbackException(callbacks[i], "Unrecognized Callback");
			}
		}
	}

}
