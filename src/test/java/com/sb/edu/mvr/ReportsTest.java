/*
 * Fills each of the program's compiled Jasper reports against a database built in a temporary
 * folder from the replacement service's answers for the six test drivers, then checks which
 * license numbers each report's printed text shows. The class rules start one service and one
 * temporary folder for the whole class, and storeTheAnswers sets the data store's URL to that
 * folder and builds the database before any test runs. fill loads a report and runs it on a new
 * connection, text flattens the printed pages into one string, and the tests either export the
 * result to PDF or match license numbers against that string.
 */
package com.sb.edu.mvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sb.edu.data.DataStore;
import com.sb.edu.mvr.model.ReportItem;
import com.sb.edu.mvr.model.ReportItemList;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportsTest {

	@ClassRule
	public static ServiceReplacement replacement = new ServiceReplacement();
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	// for each report, the licenses it must list and those it must leave out
	private static final String[][] RULES = {
		{ "bulk_dmvr_request_errors", "99999999", "12345678" },
		{ "dmvr_responses_all_requests", "12345678 99999999", "" },
		{ "dmvr_responses_requiring_review", "23456789 34567890", "12345678 45678901 56789012 99999999" },
		{ "citations_on_dmvr_response_file_causing_review", "23456789 34567890", "56789012" },
		{ "citations_on_dmvr_response_file_not_causing_review", "23456789 56789012", "34567890" },
		{ "dmvr_responses_all_requests_expiring", "23456789 45678901", "12345678 34567890 56789012" } };

	@BeforeClass
	public static void storeTheAnswers() throws Exception {
		// Set before the DataStore below is made, so that this store and the one fill makes both
		// point at the temporary folder.
		DataStore.setUrl(folder.getRoot().getAbsolutePath());
		DataStore dataStore = new DataStore();
		DataStoreStructure.createDatabase(dataStore);
		MvrServiceHelper service = replacement.signedOn();
		for (int i = 0; i < ServiceReplacement.DRIVERS.length; i++) {
			String[] row = ServiceReplacement.DRIVERS[i];
			DriverVO driver = new DriverVO(row[0], row[1], row[2], row[3]);
			service.check(driver);
			// Each row is stored with the number i + 1, counting from 1, so the sixth row,
			// 99999999, gets 6; that row is the driver the service has no record of.
			MvrProcessor.addDriverToDataStore(dataStore, driver, i + 1);
		}
	}

	@Test
	public void reportIsExportedAsPdfIntoTheOutputFolder() throws Exception {
		JasperPrint print = fill(ReportItemList.reportItems.get("DMVR Responses - All Requests"));
		File pdf = new File(folder.getRoot(), "dmvr_responses_all_requests.pdf");
		JasperExportManager.exportReportToPdfFile(print, pdf.getPath());
		assertTrue(pdf.length() > 0);
	}

	@Test
	public void eachReportListsTheRowsOfItsRule() throws Exception {
		// A report added to the list without a matching rule here fails this count instead of
		// going unchecked.
		assertEquals(RULES.length, ReportItemList.reportItems.size());
		for (String[] rule : RULES) {
			ReportItem item = null;
			for (ReportItem candidate : ReportItemList.reportItems.values()) {
				// There is no break, so if two items shared a code the last one would be used; a
				// code that no item has leaves item null, and fill then throws a
				// NullPointerException.
				if (candidate.getReportCode().equals(rule[0])) {
					item = candidate;
				}
			}
			String text = text(fill(item));
			for (String license : rule[1].split(" ")) {
				assertTrue(rule[0] + " lacks " + license, text.contains(license));
			}
			for (String license : rule[2].split(" ")) {
				// An empty forbidden list, as in the all-requests rule, splits into one empty
				// string; the length check lets it pass, because every text contains the empty
				// string.
				assertTrue(rule[0] + " lists " + license, license.length() == 0 || !text.contains(license));
			}
		}
	}

	/**
	 * Fills a compiled report as the program does when started by class name. The expiring
	 * report gets a fixed window, so that the data's dates stay inside it.
	 */
	private JasperPrint fill(ReportItem item) throws Exception {
		InputStream is = getClass().getClassLoader().getResourceAsStream("./" + item.getReportLocation());
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("SUBREPORT_DIR", "resources/reports/");
		map.put("FROM_DATE", "2026-12-18");
		map.put("TO_DATE", "2027-03-18");
		return JasperFillManager.fillReport(is, map, new DataStore().getConnection());
	}

	private static String text(JasperPrint print) {
		String text = "";
		for (JRPrintPage page : print.getPages()) {
			for (JRPrintElement element : page.getElements()) {
				if (element instanceof JRPrintText) {
					text += ((JRPrintText) element).getFullText() + "\n";
				}
			}
		}
		return text;
	}

}
