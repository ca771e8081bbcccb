// A small working replacement of the state's MVR Inquiry web service (SOAP 1.1), for trying
// and testing the client. It is not the real service: accounts, drivers and their records all
// come from a plain text data file, and changed passwords and sessions live only in memory.
//
// Run from the repository root with the JDK's single-file source launcher:
//	java stubs/service/MvrService.java PORT [DATAFILE]
// DATAFILE defaults to stubs/service/mvr-data.txt. See that file for its format.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class MvrService {

	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
	static final String MVR_NS = "http://drives.ga.gov/MVR/Inquiry/";
	static final String DATA_NS = "http://schemas.datacontract.org/2004/07/Service.MVR";

	// The list wrappers of an MVRDetail, in answer order, and the item element of each.
	static final String[][] LISTS = {
		{ "Licenses", "LicenseRecord" },
		{ "Verdicts", "CitationRecord" },
		{ "MovingViolations", "MovingViolationRecord" },
		{ "Sanctions", "WithdrawalRecord" },
		{ "MedicalRecords", "MedicalRecord" } };

	static final DateTimeFormatter UTC_STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	static final DateTimeFormatter LOCAL_STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH.mm.ss.SSS");

	// One line of the data file: its kind, its key (agency id or license number) and its fields.
	static class Line {
		String kind;
		String key;
		List<String[]> fields = new ArrayList<>();
	}

	// Accounts are {agencyId, userId, userName, password}; the password may change while running.
	static final List<String[]> accounts = new ArrayList<>();
	static final List<Line> lines = new ArrayList<>();
	static final Set<String> sessions = ConcurrentHashMap.newKeySet();

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java stubs/service/MvrService.java PORT [DATAFILE]");
			System.exit(2);
		}
		int port = Integer.parseInt(args[0]);
		load(Path.of(args.length > 1 ? args[1] : "stubs/service/mvr-data.txt"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", MvrService::handle);
		server.start();
		System.out.println("MVR service replacement listening on http://localhost:" + port + "/");
	}

	static void load(Path file) throws Exception {
		for (String text : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			if (text.isBlank() || text.trim().startsWith("#"))
				continue;
			String[] parts = text.trim().split("\\|", -1);
			if (parts[0].equals("account") && parts.length == 5) {
				accounts.add(new String[] { parts[1], parts[2], parts[3], parts[4] });
				continue;
			}
			Line line = new Line();
			line.kind = parts[0];
			line.key = parts.length > 1 ? parts[1] : "";
			for (int i = 2; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				if (eq > 0)
					line.fields.add(new String[] { parts[i].substring(0, eq), parts[i].substring(eq + 1) });
			}
			lines.add(line);
		}
	}

	static void handle(HttpExchange exchange) {
		try (exchange) {
			int status = 200;
			String body;
			try {
				body = answer(exchange.getRequestBody());
			} catch (Fault f) {
				status = 500;
				body = "<s:Fault xmlns:o=\"" + WSSE_NS + "\"><faultcode>" + f.code + "</faultcode><faultstring xml:lang=\"en-US\">"
						+ esc(f.getMessage()) + "</faultstring></s:Fault>";
			}
			byte[] bytes = envelope(body).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static class Fault extends Exception {
		String code;

		Fault(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	// Parses the request, checks its UsernameToken and returns the answer's body content.
	static String answer(InputStream in) throws Fault {
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setExpandEntityReferences(false);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler()); // no messages on stderr, just the fault
			doc = builder.parse(in);
		} catch (Exception e) {
			throw new Fault("s:Client", "The request is not a well-formed SOAP message.");
		}
		Element soapBody = child(doc.getDocumentElement(), SOAP_NS, "Body");
		Element op = soapBody == null ? null : child(soapBody, null, null);
		if (op == null)
			throw new Fault("s:Client", "The request has no SOAP Body operation.");

		Element token = child(child(child(doc.getDocumentElement(), SOAP_NS, "Header"), WSSE_NS, "Security"), WSSE_NS, "UsernameToken");
		String[] account = find(text(token, WSSE_NS, "Username"), text(token, WSSE_NS, "Password"));
		if (account == null)
			throw new Fault("o:FailedAuthentication", "The security token could not be authenticated or authorized.");

		String name = op.getLocalName();
		switch (name) {
		case "MVRSignon":
			return result(name, signon(account, text(op, MVR_NS, "agencyID"), text(op, MVR_NS, "UID")));
		case "changePassword":
			return result(name, changePassword(account, text(op, MVR_NS, "agencyID"), text(op, MVR_NS, "UID"),
					text(op, MVR_NS, "PWord"), text(op, MVR_NS, "newPWord")));
		case "inquiry":
			return result(name, inquiry(op));
		case "inquirySSN":
		// This replacement answers these three operations with a client fault instead of a result,
		// while the service it imitates offers them, as the fault text itself says.
		case "inquirySubAgency":
		case "ping":
			throw new Fault("s:Client", "The operation " + name + " is not supported by this replacement of the MVR service.");
		default:
			throw new Fault("s:Client", "Unknown operation " + name + ".");
		}
	}

	static String[] find(String userName, String password) {
		synchronized (accounts) {
			for (String[] a : accounts)
				if (a[2].equals(userName) && a[3].equals(password))
					return a;
		}
		return null;
	}

	static String signon(String[] account, String agencyId, String uid) {
		if (!account[0].equals(agencyId))
			return prop("RtnNbr", "1") + prop("RtnMsg", "Agency ID " + agencyId + " does not belong to user " + account[2] + ".");
		if (!account[1].equalsIgnoreCase(uid))
			return prop("RtnNbr", "1") + prop("RtnMsg", "User ID " + uid + " does not belong to user " + account[2] + ".");
		String session = UUID.randomUUID().toString().replace("-", "");
		sessions.add(session);
		return prop("RtnNbr", "0") + prop("RtnMsg", "Sign-on successful. Welcome, " + account[2] + ".") + prop("SessionID", session);
	}

	static String changePassword(String[] account, String agencyId, String userName, String password, String newPassword) {
		synchronized (accounts) {
			if (!account[0].equals(agencyId) || !account[2].equals(userName))
				return prop("RtnNbr", "1") + prop("RtnMsg", "Agency ID and user name do not match the signed-in account.");
			if (!account[3].equals(password))
				return prop("RtnNbr", "2") + prop("RtnMsg", "Current password is incorrect.");
			if (newPassword.isEmpty())
				return prop("RtnNbr", "3") + prop("RtnMsg", "The new password must not be empty.");
			account[3] = newPassword;
		}
		return prop("RtnNbr", "0") + prop("RtnMsg", "Password changed.");
	}

	static String inquiry(Element op) {
		String license = text(op, MVR_NS, "DLNbr").trim();
		StringBuilder sb = new StringBuilder();
		sb.append(prop("AgencyID", text(op, MVR_NS, "agencyID")));
		sb.append(prop("TransID", text(op, MVR_NS, "transID")));
		sb.append(prop("YrRequested", text(op, MVR_NS, "yrsRequested")));
		sb.append(prop("InitialTimeStamp", LocalDateTime.now().format(LOCAL_STAMP) + "000"));

		Line driver = null;
		for (Line l : lines)
			if (l.kind.equals("driver") && sameLicense(l.key, license))
				driver = l;
		String rtnNbr = "0", rtnMsg = "Record found.";
		if (!sessions.contains(text(op, MVR_NS, "sessionID"))) {
			rtnNbr = "3";
			rtnMsg = "No session: sign on first.";
		} else if (driver == null) {
			rtnNbr = "1";
			rtnMsg = "No driver license on file for " + license + ".";
		} else if (!matches(driver, op)) {
			rtnNbr = "2";
			rtnMsg = "Driver data do not match the license record.";
		}
		sb.append(prop("RtnNbr", rtnNbr)).append(prop("RtnMsg", rtnMsg));
		boolean found = rtnNbr.equals("0");
		if (found)
			for (String[] f : driver.fields)
				sb.append(prop(f[0], f[1]));
		for (String[] list : LISTS) {
			StringBuilder items = new StringBuilder();
			if (found)
				for (Line l : lines)
					if (l.kind.equals(list[0]) && l.key.equals(driver.key)) {
						items.append("<a:").append(list[1]).append('>');
						for (String[] f : l.fields)
							items.append(prop(f[0], f[1]));
						items.append("</a:").append(list[1]).append('>');
					}
			sb.append(items.length() == 0 ? "<a:" + list[0] + "/>" : "<a:" + list[0] + ">" + items + "</a:" + list[0] + ">");
		}
		return sb.toString();
	}

	// License numbers are compared as written, or as numbers when both are all digits, since a
	// spreadsheet may have dropped the leading zeros.
	static boolean sameLicense(String a, String b) {
		if (a.equalsIgnoreCase(b))
			return true;
		return a.matches("\\d+") && b.matches("\\d+") && a.replaceFirst("^0+", "").equals(b.replaceFirst("^0+", ""));
	}

	static boolean matches(Line driver, Element op) {
		String last = field(driver, "DriverNameLast"), first = field(driver, "DriverNameFirst"), dob = field(driver, "DriverDOB");
		if (!last.equalsIgnoreCase(text(op, MVR_NS, "driverNameLast").trim())
				|| !first.equalsIgnoreCase(text(op, MVR_NS, "driverNameFirst").trim()))
			return false;
		try {
			return Integer.parseInt(dob.substring(0, 4)) == Integer.parseInt(text(op, MVR_NS, "dobYYYY").trim())
					&& Integer.parseInt(dob.substring(5, 7)) == Integer.parseInt(text(op, MVR_NS, "dobMM").trim())
					&& Integer.parseInt(dob.substring(8, 10)) == Integer.parseInt(text(op, MVR_NS, "dobDD").trim());
		} catch (RuntimeException e) {
			return false;
		}
	}

	static String field(Line line, String name) {
		for (String[] f : line.fields)
			if (f[0].equals(name))
				return f[1];
		return "";
	}

	static String result(String op, String props) {
		return "<" + op + "Response xmlns=\"" + MVR_NS + "\"><" + op + "Result xmlns:a=\"" + DATA_NS + "\">" + props
				+ "</" + op + "Result></" + op + "Response>";
	}

	static String prop(String name, String value) {
		return "<a:" + name + ">" + esc(value) + "</a:" + name + ">";
	}

	// Every answer, faults too, carries a Timestamp valid for five minutes.
	static String envelope(String body) {
		ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
		return "<s:Envelope xmlns:s=\"" + SOAP_NS + "\"><s:Header><o:Security xmlns:o=\"" + WSSE_NS + "\">"
				+ "<u:Timestamp xmlns:u=\"" + WSU_NS + "\" u:Id=\"_0\"><u:Created>" + now.format(UTC_STAMP)
				+ "</u:Created><u:Expires>" + now.plusMinutes(5).format(UTC_STAMP) + "</u:Expires></u:Timestamp>"
				+ "</o:Security></s:Header><s:Body>" + body + "</s:Body></s:Envelope>";
	}

	// The first child element of parent with the given namespace and local name (null: any).
	static Element child(Element parent, String ns, String name) {
		if (parent == null)
			return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (name == null || (name.equals(n.getLocalName()) && ns.equals(n.getNamespaceURI()))))
				return (Element) n;
		return null;
	}

	static String text(Element parent, String ns, String name) {
		Element e = child(parent, ns, name);
		return e == null ? "" : e.getTextContent();
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
