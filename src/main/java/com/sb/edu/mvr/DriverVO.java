package com.sb.edu.mvr;

import com.sb.edu.utils.ObjectUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.datacontract.schemas._2004._07.Service_MVR.MVRDetail;

/**
 * One driver of the input file: the request fields sent to the service, and the service's answer.
 */
public class DriverVO {

	// years of history asked for each driver
	private static final String YEARS_REQUESTED = "7";

	private int referenceId;
	private String name;
	private String gender;
	private String dob;
	private String DLNbr;
	private String driverNameFirst = "";
	private String driverNameLast = "";
	private String dobMM = "";
	private String dobDD = "";
	private String dobYYYY = "";
	private String comments = "";
	private String checkStatus = "Not Checked";
	private MVRDetail checkResults;

	/**
	 * name is "Last, First": the text before the comma is the last name, the first word after it
	 * the first name. dob is MM/DD/YYYY. When either can't be read, the status is "Parse Error".
	 */
	public DriverVO(String name, String gender, String dob, String DLNbr) {
		this.name = name;
		this.gender = gender;
		this.dob = dob;
		this.DLNbr = DLNbr;
		try {
			int comma = name.indexOf(',');
			if (comma < 0) {
				throw new ParseException(name, 0);
			}
			driverNameLast = name.substring(0, comma).trim();
			driverNameFirst = name.substring(comma + 1).trim().split("\\s+")[0];
			if (driverNameLast.length() == 0 || driverNameFirst.length() == 0) {
				throw new ParseException(name, comma);
			}
			if (dob == null) {
				throw new ParseException("no date of birth", 0);
			}
			SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
			format.setLenient(false);
			String[] date = format.format(format.parse(dob)).split("/");
			dobMM = date[0];
			dobDD = date[1];
			dobYYYY = date[2];
		} catch (ParseException e) {
			checkStatus = "Parse Error";
		}
	}

	public void setReferenceId(int referenceId) {
		this.referenceId = referenceId;
	}

	public String getDriverNameFirst() {
		return driverNameFirst;
	}

	public String getDriverNameLast() {
		return driverNameLast;
	}

	public String getDobMM() {
		return dobMM;
	}

	public String getDobDD() {
		return dobDD;
	}

	public String getDobYYYY() {
		return dobYYYY;
	}

	public String getDLNbr() {
		return DLNbr;
	}

	public String getGender() {
		return gender;
	}

	public String getYrsRequested() {
		return YEARS_REQUESTED;
	}

	/**
	 * The transaction id is the driver's reference id (its row in the input file).
	 */
	public String getTransID() {
		return Integer.toString(referenceId);
	}

	public String getComments() {
		return comments;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public MVRDetail getCheckResults() {
		return checkResults;
	}

	public void setCheckResults(MVRDetail checkResults) {
		this.checkResults = checkResults;
	}

	/**
	 * One line for the console log; with Verbose Log Messages on, followed by the full dump of
	 * the driver and of its check results.
	 */
	public String toString() {
		String line = "Row " + referenceId + ": " + name + ", DOB " + dob + ", License " + DLNbr + " [" + checkStatus + "]";
		if (MVRDesktopClient.expandedLogMesssages) {
			line += "\n" + ObjectUtil.toString(this) + "\n" + ObjectUtil.toString(checkResults);
		}
		return line;
	}

}
