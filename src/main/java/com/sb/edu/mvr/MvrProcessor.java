/*
 * Reads driver rows from the first sheet of an Excel workbook on a background thread and, by mode,
 * either checks each row for parse errors or sends it to the MVR service and saves the returned
 * results in a local data store. prepareFile and sendFile put the file and the Swing widgets into
 * fields, set the mode and start the thread. run then walks the rows after the header, builds a
 * DriverVO for each and shows the outcome on the status labels. addDriverToDataStore turns one
 * checked driver into SQL insert statements, with the noNulls overloads writing each value as
 * quoted text.
 */
package com.sb.edu.mvr;

import com.sb.edu.data.DataStore;
import com.sb.edu.mvr.model.ServiceOperationResult;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.datacontract.schemas._2004._07.Service_MVR.CitationRecord;
import org.datacontract.schemas._2004._07.Service_MVR.LicenseRecord;
import org.datacontract.schemas._2004._07.Service_MVR.MedicalRecord;
import org.datacontract.schemas._2004._07.Service_MVR.MovingViolationRecord;
import org.datacontract.schemas._2004._07.Service_MVR.WithdrawalRecord;

/**
 * Both entry points call start(), so an instance runs once. A second prepareFile or sendFile on an
 * already started processor throws IllegalThreadStateException, so each run needs a new processor.
 */
public class MvrProcessor extends Thread {
	
	private Preferences prefs;
	private JFrame parentFrame;
	private MvrServiceHelper mvrService;  // for doing the verification
	private File inputFile;
	private JProgressBar progressBar;
	/**
	 * Set by whichever entry point is called, before start(), and read by run to pick the path.
	 */
	private boolean prepareMode = true;  // if true, validate the input file and return 
	// otherwise, connect and submit each
	private JLabel statusLabel;
	/**
	 * Stays null in prepare mode, which is why run checks it before each update.
	 */
	private JLabel sendingLabel;
	private String startingRecord = "0";
	/**
	 * Either "*" for every row, or a count as digit text that run parses. Any other text makes
	 * Integer.parseInt throw in run.
	 */
	private String recordsToSubmit = "*";
	/**
	 * Fixed column layout of the sheet: name in the first column, then gender, date of birth and
	 * license number.
	 */
	private int CELL_INDEX_NAME = 0;
	private int CELL_INDEX_GENDER = 1;
	private int CELL_INDEX_DOB = 2;
	private int CELL_INDEX_LICENSE = 3;
	/**
	 * Created only in sendFile, so it is null in prepare mode, where run never touches it.
	 */
	private DataStore dataStore;
	
	public MvrProcessor(Preferences prefs, JFrame parentFrame, MvrServiceHelper mvrService) {
		this.prefs = prefs;
		this.parentFrame = parentFrame;
		this.mvrService = mvrService;
	}
	
	/**
	 * Validation only: the service is not called and nothing is written to the data store.
	 */
	public void prepareFile(File inputFile, JProgressBar progressBar, JLabel statusLabel) {
		this.inputFile = inputFile;
		this.progressBar = progressBar;
		prepareMode = true;
		this.statusLabel = statusLabel;
		this.start();  // Calls the thread's run method
		// Multithreaded code so we don't bog up the interface
	}
	
	/**
	 * The data store is opened here, on the caller's thread. If DataStore reports an error, the
	 * dialog is shown and the thread is not started, so run never executes.
	 */
	public void sendFile(File inputFile, JProgressBar progressBar, JLabel statusLabel, JLabel sendingLabel) {
		this.inputFile = inputFile;
		this.progressBar = progressBar;
		prepareMode = false;
		this.statusLabel = statusLabel;
		this.sendingLabel = sendingLabel;
		dataStore = new DataStore();
		if (DataStore.isError())
		    JOptionPane.showMessageDialog(parentFrame, DataStore.getErrorMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		else
		    this.start();  // Calls the thread's run method
			// Multithreaded code so we don't bog up the interface
	}
	
	/**
	 * Returns a Double, Boolean or String for numeric, boolean and text cells. A null cell and any
	 * other type (blank, formula, error) give null.
	 */
	public Object getCellValue(Cell cell) {
	    if(cell != null) {
	        CellType ct = cell.getCellType();
	        if(ct == CellType.NUMERIC) {
	            return cell.getNumericCellValue();
	        } else if(ct == CellType.BOOLEAN) {
	            return cell.getBooleanCellValue();
	        } else if (ct == CellType.STRING) {
	            return cell.getStringCellValue();
	        }
	    }
	    return null;
	}
	
	public void run() {
		Workbook inputWorkbook = null;
		// In send mode, a service that is not ready ends the run before the file is opened, with
		// only the error status shown.
		if (!prepareMode && !mvrService.isReady()) {
			statusLabel.setForeground(new Color(MVRDesktopClient.ERROR_MESSAGE_COLOR));
			statusLabel.setText(MVRDesktopClient.ERROR_MESSAGE_STRING);
			return;
		}
		
		try {
			// opened only so that a missing or locked file raises FileNotFoundException, and closed at once
			FileInputStream inputStream = new FileInputStream(inputFile);
			inputStream.close();
			// The workbook is built from the File, not from the stream closed just above.
			inputWorkbook = WorkbookFactory.create(inputFile);
			// a cell left empty reads as blank, so that its row is a parse error
			inputWorkbook.setMissingCellPolicy(Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
			
			int NumOfSheets = inputWorkbook.getNumberOfSheets();
			// Only sheet 0 is read. The warning about extra sheets is shown in prepare mode only,
			// so sending does not ask again.
			Sheet inputSheet = inputWorkbook.getSheetAt(0);
			if (prepareMode && NumOfSheets > 1)
				JOptionPane.showMessageDialog(parentFrame, "This workbook has more than 1 sheet. " +
						"This application will only read the first sheet (" + inputSheet.getSheetName() + ").", "Warning", JOptionPane.WARNING_MESSAGE);
			// get total number of records to be processed
			boolean headerRow = true;
			int totalRecords = inputSheet.getLastRowNum() + 1 - (headerRow ? 1 : 0);
			// finds out how Many rows are in the file
			int numberOfRecords = recordsToSubmit.equals("*") ? inputSheet.getLastRowNum() + 1:
				Math.min(Integer.parseInt(recordsToSubmit) + (headerRow ? 1 : 0), inputSheet.getLastRowNum() + 1);
				// if it's just a limited number of records, this ensures we only did that many, and no more than the file has
				
				Row row;
				// uses loop to put rows into cells then strings
				String recordsInError = "";
				// numberOfRecords is one past the last row index to read. With a header and ten
				// data rows, getLastRowNum is 10. "*" gives 11, and "5" gives min(5+1, 11) = 6.
				// The bar's maximum is that value minus one, the last row index reached.
				progressBar.setMaximum(numberOfRecords-1);
				// The database structure must exist before any addDriverToDataStore call in the
				// loop below.
				if (!prepareMode)
					DataStoreStructure.createDatabase(dataStore);

				// The timings only feed the console output.
				long timeElapsed, iterStarted, startTime = System.currentTimeMillis();  // for debugging only
				// Row 0 is skipped as the header, so rowIndex is also the 1-based record number
				// shown on the progress bar.
				for (int rowIndex = (headerRow ? 1 : 0) ; rowIndex < numberOfRecords; rowIndex++ ) {
					iterStarted = System.currentTimeMillis();
					row = inputSheet.getRow(rowIndex);
					if (row == null) {  // an empty row, like a row of blank cells, is in error
						recordsInError += rowIndex + " ";
						continue;
					}
					row.getCell(CELL_INDEX_NAME).getStringCellValue();
					row.getCell(CELL_INDEX_GENDER).getStringCellValue();
					row.getCell(CELL_INDEX_DOB).getCellType();
					Date dateValue = null;
					String dateStringValue = null;
					// A numeric DOB is used only when it is date-formatted, as MM/dd/yyyy. A plain
					// number leaves dateStringValue null, and a text cell is passed as typed.
					if (row.getCell(CELL_INDEX_DOB).getCellType() == CellType.NUMERIC) {  // if date
						if (DateUtil.isCellDateFormatted(row.getCell(CELL_INDEX_DOB))) {
							dateValue = row.getCell(CELL_INDEX_DOB).getDateCellValue();
							Format format = new SimpleDateFormat("MM/dd/yyyy");
							dateStringValue = format.format(dateValue);
						} // if
					} else { // if string
						dateStringValue = row.getCell(CELL_INDEX_DOB).getStringCellValue();
					} // if cell is date or string
					// use this code if the DOB column is date time, return to Strings later
					Object dlno_value = getCellValue(row.getCell(CELL_INDEX_LICENSE));
					// A numeric license cell arrives as a Double, so its text can be "12345678.0"
					// or, for large values, "1.0E8".
					String dlno_string = dlno_value == null ? "" : dlno_value.toString();
					// get license number as bigdecimal from excel cell
					BigDecimal dlno_bdec = null;
					try {
						// The BigDecimal step undoes the Double text. "1.0E8" becomes 100000000
						// after stripTrailingZeros, and toPlainString prints it without an
						// exponent. "12345678.0" becomes "12345678".
						dlno_bdec = new BigDecimal(dlno_string);
					} catch (NumberFormatException e) {
						// a blank license number, or one with letters, can't be read
					}
					// convert to string and remove trailing zeros here
					DriverVO driver = new DriverVO(row.getCell(CELL_INDEX_NAME).toString(), row.getCell(CELL_INDEX_GENDER).toString(), 
							dateStringValue, dlno_bdec == null ? dlno_string : dlno_bdec.stripTrailingZeros().toPlainString());
					// The sheet row index identifies the driver, and later becomes inquiry_id in
					// every stored table.
					driver.setReferenceId(rowIndex);
					if (dlno_bdec == null)  // a license number that can't be read is a parse error too
						driver.setCheckStatus("Parse Error");
					if (driver.getCheckStatus() == "Parse Error")
						recordsInError += rowIndex + " ";
					else if (prepareMode == false) {
						// The service call blocks this worker thread until it returns, so each row
						// is sent one after another.
						ServiceOperationResult opresult = mvrService.check(driver);
						if (opresult.ResultCode() == ServiceOperationResult.OPERATION_SKIP) {  // skipped after a service error
							recordsInError += rowIndex + " ";
						} else if (opresult.ResultCode() == ServiceOperationResult.OPERATION_QUIT) {  // quit after a service error
							recordsInError += rowIndex + " ";
							break; // if quit, stop trying to send more records
						} else { // record was processed (or had validation error) if we got here
							// rowIndex is passed as the inquiry id, so rows from one file share a
							// key space, and ids repeat if the same rows are sent again.
							addDriverToDataStore(dataStore, driver, rowIndex);
						}
					}
					timeElapsed = System.currentTimeMillis() - iterStarted;  // in milliseconds
					// Console log of each row's driver and how long its processing took.
					System.out.println(driver + " (" + timeElapsed + " ms)");
					// The bar ends at the last row actually reached. After a quit it stays short
					// of the maximum.
					progressBar.setValue(rowIndex);
					progressBar.setString(rowIndex + "/" + (numberOfRecords-1));
				}
				System.out.println("\n\nRecords in error: " + recordsInError);
				// Converted to minutes for the printout: 90000 ms prints as "1.5".
				timeElapsed = System.currentTimeMillis() - startTime;
				// in miliseconds, time it ends the loop and minus the start time to get how long program ran
				System.out.println("\nTime Elapsed: " + String.format("%.1f", timeElapsed / 60000.0));
				// Any row in error turns the status red, including skipped, quit and blank rows,
				// even if every other row was stored.
				if (recordsInError.length() > 0) {
					statusLabel.setForeground(new Color(MVRDesktopClient.ERROR_MESSAGE_COLOR));
					statusLabel.setText(MVRDesktopClient.ERROR_MESSAGE_STRING);
					if (sendingLabel != null) {
						sendingLabel.setText("Sent (errors)");
						sendingLabel.setForeground(new Color(MVRDesktopClient.ERROR_MESSAGE_COLOR));
					}
				} else {
					statusLabel.setForeground(new Color(MVRDesktopClient.OK_MESSAGE_COLOR));
					statusLabel.setText(MVRDesktopClient.OK_MESSAGE_STRING);
					if (sendingLabel != null) {
						sendingLabel.setText("Sent");
						sendingLabel.setForeground(new Color(MVRDesktopClient.OK_MESSAGE_COLOR));
					}
				}
			} catch (FileNotFoundException fnf) {
				// FileNotFoundException must be caught before IOException because it is a
				// subclass. Only this case also explains the failure in a dialog.
				statusLabel.setForeground(new Color(MVRDesktopClient.ERROR_MESSAGE_COLOR));
				statusLabel.setText(MVRDesktopClient.ERROR_MESSAGE_STRING);
				if (sendingLabel != null) {
					sendingLabel.setText("Errors");
					sendingLabel.setForeground(new Color(MVRDesktopClient.ERROR_MESSAGE_COLOR));
				}
				fnf.printStackTrace();
				JOptionPane.showMessageDialog(parentFrame, "The input file could not be opened. " +
						"Be sure the file exists and is not opened in another application.", "Error", JOptionPane.ERROR_MESSAGE);
			} catch (IOException e) {
				// Other I/O failures while reading the workbook only set the labels and print the
				// stack trace.
				statusLabel.setForeground(new Color(MVRDesktopClient.ERROR_MESSAGE_COLOR));
				statusLabel.setText(MVRDesktopClient.ERROR_MESSAGE_STRING);
				if (sendingLabel != null) {
					sendingLabel.setText("Errors");
					sendingLabel.setForeground(new Color(MVRDesktopClient.ERROR_MESSAGE_COLOR));
				}
				e.printStackTrace();
			} finally {
				// Runs on success, failure and after a quit, so the workbook is always released
				// once it was opened.
				if (inputWorkbook != null) {
					try {
						inputWorkbook.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
	}

	/**
	 * run reads this when the thread starts, so it must be set before prepareFile or sendFile.
	 */
	public void setRecordsToSubmit(String recordsToSubmit) {
		this.recordsToSubmit = recordsToSubmit;
	}

	public void setStartingRecord (String startingRecord) {
		this.startingRecord = startingRecord;
	}

	/**
	 * Text is upper-cased with quotes doubled, so "o'neil" becomes "O''NEIL". Both null and the
	 * literal text "null" become blank.
	 */
	public static String noNulls(String input) {  // return empty string instead of nulls
		if (input == null) return "";
		if (input.equals("null")) return "";
		// quotes are doubled so the value stays inside its SQL string literal
		return input.toUpperCase().replace("'", "''");
	}

	/**
	 * A four-digit year gives exactly ten characters, which the substring check below depends on.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
	/**
	 * Dates are written as yyyy-MM-dd. A null Calendar gives an empty string.
	 */
	public static String noNulls(Calendar input) {
		if (input == null) return "";
		String outputDate = dateFormat.format(input.getTime());
		if (outputDate.substring(0,10).equals("9999-12-30"))
			return "";  // this is what they return if no date but want a blank string instead
		return outputDate;
	}

	/**
	 * Short values, such as counts, are written as plain digits, or blank when null.
	 */
	public static String noNulls(Short input) {
		if (input == null) return "";
		return input.toString();
	}

	/**
	 * Writes one row to drivers and one to inquiries, then one row per element of each result
	 * array, all keyed by inquiryId and the license number. The matching noNulls overload is
	 * picked from the type each getter returns, so strings come out upper-cased and dates as
	 * yyyy-MM-dd.
	 */
	public static void addDriverToDataStore(DataStore dataStore, DriverVO driver, int inquiryId) {
		dataStore.command(
				"insert into drivers "
				+ "(\tdriver_license_id "
				+ "\t,agency_id "
				+ "\t,first_name "
				+ "\t,middle_name "
				+ "\t,last_name "
				+ "\t,birthdate "
				+ "\t,gender "
				+ "\t,address "
				+ "\t,city "
				+ "\t,state "
				+ "\t,zip "
				+ "\t) values ( "
				+ "\t'" + noNulls(driver.getDLNbr()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getAgencyID()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getDriverNameFirst()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getDriverNameMiddle()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getDriverNameLast()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getDriverDOB()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getGender()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getAddress()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getCity()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getState()) + "', "
				+ "\t'" + noNulls(driver.getCheckResults().getZip()) + "' "
				+ "\t)"
				);
		// The name, gender and birthdate here come from the submitted DriverVO, not from the
		// service results, and the birthdate is rebuilt as MM/DD/YYYY from its three parts.
		dataStore.command(
				"insert into inquiries ( "
				+ "\tinquiry_id "
				+ "\t,inquiry_timestamp "
				+ "\t,driver_license_id "
				+ "   ,first_name "
				+ "   ,last_name "
				+ "   ,birthdate "
				+ "   ,gender "
				+ "\t,original_license_date "
				+ "\t,permit_status "
				+ "\t,license_status "
				+ "\t,confirmation_id "
				+ "\t,current_points "
				+ "\t,cdl_status "
				+ "\t,cdl_first_ga_date "
				+ "\t,dui_violations "
				+ "\t,dui_description "
				+ "\t,software_transaction_id "
				+ "\t,years_requested "
				+ "\t,return_code "
				+ "\t,return_message "
				+ "   ,drv_cert_status "
				+ "   ,drv_cert_status_desc "
				+ "   ,self_cert "
				+ "   ,self_cert_desc "
				+ "   ,med_cert_rcv "
				+ "   ,med_cert_exp_date "
				+ "   ,med_var "
				+ "   ,med_var_exp_date "
				+ "\t) values ( "
				+ "\t" + inquiryId + " "
				+ "\t,'" + noNulls(driver.getCheckResults().getInitialTimeStamp()) + "' "
				+ "\t,'" + noNulls(driver.getDLNbr()) + "' "
				+ "   ,'" + noNulls(driver.getDriverNameFirst()) + "' "
				+ "   ,'" + noNulls(driver.getDriverNameLast()) + "' "
				+ "   ,'" + noNulls(driver.getDobMM()) + "/" + noNulls(driver.getDobDD()) + "/" + noNulls(driver.getDobYYYY()) + "' "
				+ "   ,'" + noNulls(driver.getGender()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getOriginalIssueDt()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getPermitstatus()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getRegStatus()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getConfirmationNbr()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getCurrentPoints()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getCDLStatus()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getFirstGaCDLDt()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getDUIViolationCount()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getDUIViolationDescription()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getTransID()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getYrRequested()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getRtnNbr()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getRtnMsg()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getDRVCertStatus()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getDRVCertStatusDESC()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getSelfCert()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getSelfCertDESC()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getMedCertRCV()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getMedCertExpDT()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getMedVar()) + "' "
				+ "\t,'" + noNulls(driver.getCheckResults().getMedVarExpDT()) + "' "
				+ "\t)"
				);
		// Child rows use the loop index as a sequence number, so the pair of inquiry id and
		// position keeps each array's order. The insert lists no column names, so its values must
		// follow the table's column order.
		for (int i = 0; i < driver.getCheckResults().getVerdicts().length; i++) {
			CitationRecord cr = driver.getCheckResults().getVerdicts()[i];
			dataStore.command(
					"insert into citations values ( "
					+ "\t" + inquiryId + " "
					+ "\t,'" + driver.getDLNbr() + "' "
					+ "\t," + i + " "
					+ "\t,'" + noNulls(cr.getAccident()) + "' "
					+ "\t,'" + noNulls(cr.getACDCode()) + "' "
					+ "\t,'" + noNulls(cr.getCitaDesc()) + "' "
					+ "\t,'" + noNulls(cr.getCitaLegalCode()) + "' "
					+ "\t,'" + noNulls(cr.getCitaSpeedActual()) + "' "
					+ "\t,'" + noNulls(cr.getCitaSpeedLimit()) + "' "
					+ "\t,'" + noNulls(cr.getCommercialOffense()) + "' "
					+ "\t,'" + noNulls(cr.getCourtDesc()) + "' "
					+ "\t,'" + noNulls(cr.getDispDate()) + "' "
					+ "\t,'" + noNulls(cr.getDispDesc()) + "' "
					+ "\t,'" + noNulls(cr.getHazMaterial()) + "' "
					+ "\t,'" + noNulls(cr.getJurisdiction()) + "' "
					+ "\t,'" + noNulls(cr.getPoints()) + "' "
					+ "\t,'" + noNulls(cr.getViolDate()) + "' "
					+ "\t)"
					);
		} // for citations
		// Same pattern for license records: one insert per element, with five endorsement and five
		// restriction descriptions.
		for (int i = 0; i < driver.getCheckResults().getLicenses().length; i++) {
			LicenseRecord lr = driver.getCheckResults().getLicenses()[i]; 
			dataStore.command(
					"insert into license_records values ( "
					+ "\t" + inquiryId + " "
					+ "\t,'" + driver.getDLNbr() + "' "
					+ "\t," + i + " "
					+ "\t,'" + noNulls(lr.getENDDESC1()) + "' "
					+ "\t,'" + noNulls(lr.getENDDESC2()) + "' "
					+ "\t,'" + noNulls(lr.getENDDESC3()) + "' "
					+ "\t,'" + noNulls(lr.getENDDESC4()) + "' "
					+ "\t,'" + noNulls(lr.getENDDESC5()) + "' "
					+ "\t,'" + noNulls(lr.getLicenseClass()) + "' "
					+ "\t,'" + noNulls(lr.getLicenseDesc()) + "' "
					+ "\t,'" + noNulls(lr.getLicenseExpireDt()) + "' "
					+ "\t,'" + noNulls(lr.getLicenseIssdt()) + "' "
					+ "\t,'" + noNulls(lr.getLicenseStatus()) + "' "
					+ "\t,'" + noNulls(lr.getLicenseSurrenderDt()) + "' "
					+ "\t,'" + noNulls(lr.getLicenseTypeCd()) + "' "
					+ "\t,'" + noNulls(lr.getRESDESC1()) + "' "
					+ "\t,'" + noNulls(lr.getRESDESC2()) + "' "
					+ "\t,'" + noNulls(lr.getRESDESC3()) + "' "
					+ "\t,'" + noNulls(lr.getRESDESC4()) + "' "
					+ "\t,'" + noNulls(lr.getRESDESC5()) + "' "
					+ "\t)"
					);
		} // for license_records
		// Each moving-violation element stores only its count and description.
		for (int i = 0; i < driver.getCheckResults().getMovingViolations().length; i++) {
			MovingViolationRecord mv = driver.getCheckResults().getMovingViolations()[i];
			dataStore.command(
					"insert into moving_violations values ( "
					+ "\t" + inquiryId + " "
					+ "\t,'" + driver.getDLNbr() + "' "
					+ "\t," + i + " "
					+ "\t,'" + noNulls(mv.getMovingViolationCount()) + "' "
					+ "\t,'" + noNulls(mv.getMovingViolationDesc()) + "' "
					+ "\t)"
					);
		} // for moving_violations
		// The service's sanctions array is stored in the withdrawal_records table.
		for (int i = 0; i < driver.getCheckResults().getSanctions().length; i++) {
			WithdrawalRecord wr = driver.getCheckResults().getSanctions()[i];
			dataStore.command(
					"insert into withdrawal_records values ( "
					+ "\t" + inquiryId + " "
					+ "\t,'" + driver.getDLNbr() + "' "
					+ "\t," + i + " "
					+ "\t,'" + noNulls(wr.getACDCode()) + "' "
					+ "\t,'" + noNulls(wr.getSuspDate()) + "' "
					+ "\t,'" + noNulls(wr.getSuspDescription()) + "' "
					+ "\t,'" + noNulls(wr.getSuspExpireDate()) + "' "
					+ "\t,'" + noNulls(wr.getSuspJurisdiction()) + "' "
					+ "\t,'" + noNulls(wr.getSuspReinstDate()) + "' "
					+ "\t,'" + noNulls(wr.getSuspServedDate()) + "' "
					+ "\t,'" + noNulls(wr.getSuspWithdExtent()) + "' "
					+ "\t,'" + noNulls(wr.getSuspWithdtype()) + "' "
					+ "\t,'" + noNulls(wr.getViolDate()) + "' "
					+ "\t)"
					);
		} // for withdrawal_records
		// Medical records store a code and its description for each element.
		for (int i = 0; i < driver.getCheckResults().getMedicalRecords().length; i++) {
			MedicalRecord mr = driver.getCheckResults().getMedicalRecords()[i];
			dataStore.command(
					"insert into medical_records values ( "
					+ "\t" + inquiryId + " "
					+ "\t,'" + driver.getDLNbr() + "' "
					+ "\t," + i + " "
					+ "\t,'" + noNulls(mr.getCDLMedCDE()) + "' "
					+ "\t,'" + noNulls(mr.getCDLMedDESC()) + "' "
					+ "\t)"
					);
		} // for medical_records
	}

}
