/*
 * Runs MvrProcessor end to end against the ServiceReplacement rule and a temporary folder.
 * workbook builds an .xlsx input from driver rows; validate then runs prepareFile, and send runs
 * sendFile. Each of the two calls join so that the assertions see the finished run. count reads
 * single numbers back from the data store that the sends filled, and the @After method closes the
 * store between tests.
 */
package com.sb.edu.mvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sb.edu.data.DataStore;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MvrProcessorTest {

	@Rule
	public ServiceReplacement replacement = new ServiceReplacement();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void validateMarksTheFileInErrorWhenARowCantBeRead() throws Exception {
		JLabel status = new JLabel();
		JProgressBar progress = new JProgressBar();
		// A clean file sets the status to "OK" and moves the progress bar once per data row, so
		// its value equals the number of drivers.
		validate(workbook(ServiceReplacement.DRIVERS), progress, status);
		assertEquals("OK", status.getText());
		assertEquals(ServiceReplacement.DRIVERS.length, progress.getValue());

		// The second row's date is the text "unknown", and that single unreadable row is enough to
		// mark the whole file "E!".
		validate(workbook(new String[][] { ServiceReplacement.DRIVERS[0], { "Jones, Mary", "F", "unknown", "23456789" } }), progress, status);
		assertEquals("E!", status.getText());

		// a blank or lettered license, a blank date and an empty row are in error, and the rows
		// after them are read on
		status.setText("");
		// The null entry leaves sheet row 4 empty. Progress still reaches 5, one step for each
		// position up to the last row, which shows that reading goes on past every bad or empty
		// row.
		validate(workbook(new String[][] { { "Jones, Mary", "F", "06/30/1975", "" }, { "Brown, David", "M", "11/02/1968", "A4567890" },
				{ "Davis, Linda", "F", "", "45678901" }, null, ServiceReplacement.DRIVERS[4] }), progress, status);
		assertEquals("E!", status.getText());
		assertEquals(5, progress.getValue());
	}

	@Test
	public void sendStoresEachAnswerInTheOutputFolder() throws Exception {
		// "*" submits every row in the file.
		JLabel sending = send(workbook(ServiceReplacement.DRIVERS), "*");

		assertEquals("Sent", sending.getText());
		assertTrue(new File(folder.getRoot(), "MVRDATA").isDirectory());
		assertEquals(6, count("select count(*) from inquiries"));
		// License 99999999 gets a non-zero return code, yet it is still stored both as an inquiry
		// and as a driver, giving six of each.
		assertEquals(1, count("select count(*) from inquiries where return_code <> '0' and driver_license_id = '99999999'"));
		assertEquals(6, count("select count(*) from drivers"));
		assertEquals(5, count("select count(*) from license_records"));
		assertEquals(4, count("select count(*) from citations"));
		assertEquals(1, count("select count(*) from moving_violations"));
		assertEquals(1, count("select count(*) from withdrawal_records"));
		assertEquals(1, count("select count(*) from medical_records"));
		// The third row gets inquiry_id 3, and its license status and DUI count are copied onto
		// the inquiry row itself.
		assertEquals(1, count("select count(*) from inquiries where inquiry_id = 3 and license_status = 'SUSPENDED' and dui_violations = '1'"));
	}

	@Test
	public void sendStopsAfterTheRecordsToSend() throws Exception {
		send(workbook(ServiceReplacement.DRIVERS), "2");
		assertEquals(2, count("select count(*) from inquiries"));
		// more than the file has
		assertEquals("Sent", send(workbook(ServiceReplacement.DRIVERS), "10").getText());
		// Six rows, not eight: each send starts from freshly created tables, which is why count
		// closes its result set.
		assertEquals(6, count("select count(*) from inquiries"));
	}

	@After
	public void closeDataStore() {
		// the next test's output folder gets a connection of its own
		new DataStore().close();
	}

	private void validate(File input, JProgressBar progress, JLabel status) throws Exception {
		// Unlike send, validation builds the processor without a signed-on helper.
		MvrProcessor processor = new MvrProcessor(replacement.prefs, null, null);
		processor.prepareFile(input, progress, status);
		// join blocks until the processor's work ends, so the label and progress-bar values
		// checked afterwards are final.
		processor.join();
	}

	private JLabel send(File input, String records) throws Exception {
		JLabel sending = new JLabel();
		// The output folder is set before the processor is created, and the send writes its
		// MVRDATA folder under it.
		DataStore.setUrl(folder.getRoot().getAbsolutePath());
		MvrProcessor processor = new MvrProcessor(replacement.prefs, null, replacement.signedOn());
		// The limit is passed as text: "*" means all rows, and a number stops after that many
		// rows.
		processor.setRecordsToSubmit(records);
		processor.sendFile(input, new JProgressBar(), new JLabel(), sending);
		processor.join();
		return sending;
	}

	static int count(String sql) throws Exception {
		ResultSet rs = new DataStore().query(sql);
		rs.next();
		// Reads column 1 of the first row. An empty result would make getInt throw, so every query
		// must return a row.
		int count = rs.getInt(1);
		// closed, so that the next send can drop the tables
		rs.close();
		return count;
	}

	/**
	 * An input file: a header row, then one row a driver, the date of birth as a date cell on
	 * every other row and as text on the others. A null driver is an empty row, and an empty
	 * date or license no cell; a license with letters is text.
	 */
	File workbook(String[][] drivers) throws Exception {
		Workbook workbook = new XSSFWorkbook();
		CellStyle dateStyle = workbook.createCellStyle();
		// Date cells get the "m/d/yyyy" display format. POI still stores each date as a
		// spreadsheet serial number.
		dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("m/d/yyyy"));
		Sheet sheet = workbook.createSheet("Drivers");
		Row header = sheet.createRow(0);
		header.createCell(0).setCellValue("Name");
		header.createCell(1).setCellValue("Gender");
		header.createCell(2).setCellValue("DOB");
		header.createCell(3).setCellValue("License");
		for (int i = 0; i < drivers.length; i++) {
			if (drivers[i] == null) {
				continue;
			}
			// Sheet row i+1 keeps the header at row 0 and leaves a gap wherever a driver is null.
			Row row = sheet.createRow(i + 1);
			row.createCell(0).setCellValue(drivers[i][0]);
			row.createCell(1).setCellValue(drivers[i][1]);
			// Odd-indexed drivers get a text date and even-indexed ones a real date cell. Only
			// even rows go through SimpleDateFormat, so "unknown" at index 1 is never parsed. An
			// empty date creates no cell at all.
			if (drivers[i][2].length() > 0 && i % 2 == 1) {
				row.createCell(2).setCellValue(drivers[i][2]);
			} else if (drivers[i][2].length() > 0) {
				Cell dob = row.createCell(2);
				dob.setCellValue(new SimpleDateFormat("MM/dd/yyyy").parse(drivers[i][2]));
				dob.setCellStyle(dateStyle);
			}
			// An all-digit license becomes a numeric cell holding a double, so a leading zero
			// would not survive. Any other non-empty value is text, and an empty one creates no
			// cell.
			if (drivers[i][3].matches("[0-9]+")) {
				row.createCell(3).setCellValue(Double.parseDouble(drivers[i][3]));
			} else if (drivers[i][3].length() > 0) {
				row.createCell(3).setCellValue(drivers[i][3]);
			}
		}
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		workbook.write(out);
		out.close();
		workbook.close();
		return file;
	}

}
