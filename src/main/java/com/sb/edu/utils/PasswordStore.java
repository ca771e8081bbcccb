package com.sb.edu.utils;

import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.prefs.Preferences;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the service password under MVRClient.Password encrypted (AES-GCM), so that the
 * preferences never hold it in plain text. The key is the user's own, made on first use and kept
 * outside the preferences in a file that only the user may read. A password stored in plain text
 * before is still read as it is.
 */
public class PasswordStore {

	private static final String PASSWORD_KEY = "MVRClient.Password";
	private static final File KEY_FILE = new File(System.getProperty("user.home"), ".mvrclient.key");
	private static final int IV_LENGTH = 12;

	public static void put(Preferences prefs, String password) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(password.getBytes("UTF-8"));
			byte[] stored = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
			System.arraycopy(sealed, 0, stored, IV_LENGTH, sealed.length);
			prefs.put(PASSWORD_KEY, Base64.getEncoder().encodeToString(stored));
		} catch (Exception exception) {
			throw new IllegalStateException("The password could not be stored: " + exception.getMessage(), exception);
		}
	}

	public static String get(Preferences prefs) {
		String stored = prefs.get(PASSWORD_KEY, "");
		try {
			byte[] sealed = Base64.getDecoder().decode(stored);
			return new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(sealed, IV_LENGTH))
					.doFinal(sealed, IV_LENGTH, sealed.length - IV_LENGTH), "UTF-8");
		} catch (Exception exception) {
			// not encrypted with this user's key: a password stored in plain text before
			return stored;
		}
	}

	private static Cipher cipher(int mode, byte[] iv) throws Exception {
		if (KEY_FILE.createNewFile()) {
			// readable and writable by the user alone, before the key is written
			KEY_FILE.setReadable(false, false);
			KEY_FILE.setWritable(false, false);
			KEY_FILE.setReadable(true, true);
			KEY_FILE.setWritable(true, true);
			byte[] key = new byte[16];
			new SecureRandom().nextBytes(key);
			Files.write(KEY_FILE.toPath(), key);
		}
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, new SecretKeySpec(Files.readAllBytes(KEY_FILE.toPath()), "AES"), new GCMParameterSpec(128, iv));
		return cipher;
	}

}
