/*
 * Checks how DriverVO splits a "Last, First" name cell and reads a date-of-birth cell. It also
 * checks that any unreadable name or date leaves the check status at "Parse Error" rather than
 * throwing.
 */
package com.sb.edu.mvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DriverVOTest {

	@Test
	public void nameIsLastCommaFirstWordAndDateIsPadded() {
		// Surrounding spaces are dropped and only the first word after the comma is kept, so "
		// Mary Ann " gives "Mary". The date "1/5/1975" gives month "01" and day "05", each padded
		// to two digits.
		DriverVO driver = new DriverVO("  O'Brien ,  Mary Ann ", "F", "1/5/1975", "123");
		assertEquals("O'Brien", driver.getDriverNameLast());
		assertEquals("Mary", driver.getDriverNameFirst());
		assertEquals("01", driver.getDobMM());
		assertEquals("05", driver.getDobDD());
		assertEquals("1975", driver.getDobYYYY());
		assertEquals("Not Checked", driver.getCheckStatus());
	}

	@Test
	public void unreadableNameOrDateIsAParseError() {
		String[][] rows = {
			{ "Mary Jones", "06/30/1975" },		// no comma
			{ ", Mary", "06/30/1975" },			// no last name
			{ "Jones,", "06/30/1975" },			// no first name
			{ "Jones, Mary", "1975-06-30" },		// not MM/DD/YYYY
			{ "Jones, Mary", "02/30/1975" },		// no such day
			{ "Jones, Mary", null } };			// not a date cell nor text
		for (String[] row : rows) {
			// assertSame requires the very same String instance as the "Parse Error" literal, not
			// just equal text.
			assertSame(row[0] + " " + row[1], "Parse Error", new DriverVO(row[0], "F", row[1], "123").getCheckStatus());
		}
	}

}
