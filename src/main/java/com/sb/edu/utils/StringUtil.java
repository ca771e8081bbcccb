package com.sb.edu.utils;

public class StringUtil {

	/**
	 * "driver-name_first" gives "Driver Name First". Only the first letter of each word is
	 * changed, and consecutive separators give consecutive spaces.
	 */
	public static String camelCase(String s) {
		// capitalize each character that starts the string or follows '-' or '_'
		boolean capitalize = true;
		String out = "";

		for (int i = 0; i < s.length(); i++) {
			if (s.substring(i, i + 1).equals("-") || s.substring(i, i + 1).equals("_")) {
				capitalize = true;
				// separator becomes a space
				out += " ";
			} else {
				if (capitalize) {
					out += s.substring(i, i + 1).toUpperCase();
				} else {
					out += s.substring(i, i + 1);
				}
				capitalize = false;
			}
		}
		
		return out;

	}
}
