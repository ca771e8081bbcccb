/*
 * Builds, once when the class loads, a static registry of six report entries keyed by each entry's
 * report name. Each entry pairs a title with an identifier and a compiled report resource path.
 * getReportNames supplies the keys, and callers use those same names to look entries up in the
 * public map.
 */
package com.sb.edu.mvr.model;

import java.util.HashMap;

public class ReportItemList {

	/**
	 * Public and mutable, so any caller can add or replace entries after the static block has run.
	 */
	public static HashMap<String, ReportItem> reportItems;

	static {
		reportItems = new HashMap<String, ReportItem>();

		ReportItem ri = new ReportItem("Bulk DMVR Request Errors", "bulk_dmvr_request_errors",
        "reports/bulk_dmvr_request_errors.jasper");
		// A repeated key would quietly replace the earlier entry.
		reportItems.put(ri.getReportName(), ri);
		
		ri = new ReportItem("Citations on DMVR Response File Causing Review", "citations_on_dmvr_response_file_causing_review",
        "reports/citations_on_dmvr_response_file_causing_review.jasper");
		reportItems.put(ri.getReportName(), ri);
		
		ri = new ReportItem("Citations on DMVR Response File Not Causing Review", "citations_on_dmvr_response_file_not_causing_review",
        "reports/citations_on_dmvr_response_file_not_causing_review.jasper");
		reportItems.put(ri.getReportName(), ri);
		
		ri = new ReportItem("DMVR Responses Requiring Review", "dmvr_responses_requiring_review",
        "reports/dmvr_responses_requiring_review.jasper");
		reportItems.put(ri.getReportName(), ri);
		
		ri = new ReportItem("DMVR Responses - All Requests", "dmvr_responses_all_requests",
        "reports/dmvr_responses_all_requests.jasper");
		reportItems.put(ri.getReportName(), ri);

		ri = new ReportItem("DMVR Responses - Expiring within 90 Days", "dmvr_responses_all_requests_expiring",
        "reports/dmvr_responses_all_requests_expiring.jasper");
		reportItems.put(ri.getReportName(), ri);
	}

	public static String[] getReportNames() {

		// The order follows HashMap iteration, not the order of insertion above. An empty map
		// gives an empty array.
		return reportItems.keySet().toArray(new String[reportItems.keySet().size()]);

	}

}
