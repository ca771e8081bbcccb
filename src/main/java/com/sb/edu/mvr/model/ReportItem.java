package com.sb.edu.mvr.model;

/**
 * One report that can be chosen: its display name, its code (also the name of the PDF it gives)
 * and the location of its compiled report on the class path.
 */
public class ReportItem {

	private String reportName;
	private String reportCode;
	private String reportLocation;

	public ReportItem(String reportName, String reportCode, String reportLocation) {
		this.reportName = reportName;
		this.reportCode = reportCode;
		this.reportLocation = reportLocation;
	}

	public String getReportName() {
		return reportName;
	}

	public String getReportCode() {
		return reportCode;
	}

	public String getReportLocation() {
		return reportLocation;
	}

}
