/*
 * Opens an embedded Derby database and runs SQL against it, logging each statement. The
 * connection, statement, log list and error fields are static, so every instance shares one
 * connection. The first constructor opens it, later ones return early while it is open, and close
 * affects them all. Statement failures are reported rather than thrown: the constructor records
 * them in the static error fields, query returns null and command returns false.
 */
package com.sb.edu.data;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class DataStore {
	
	// Public/Protected/Private Variables
	
	private static String url = System.getProperty("java.io.tmpdir");
	/**
	 * Shared by all instances; only a constructor that finds it null or closed replaces it.
	 */
	private static Connection conn;
	/**
	 * Every query and command reassigns this; query leaves its statement open so the returned
	 * ResultSet stays readable.
	 */
	private static Statement stmt;
	/**
	 * Grows by one DataStoreLog per query or command and is never cleared in this class.
	 */
	private static Vector logs = new Vector();
	private static boolean error = false;
	private static String errorCode = "";
	private static String errorMessage = "";

	// Public/Protected/Private Methods
	
	public DataStore(String dataDirectory) {
		try {
			// If the shared connection is already open, construction does nothing and
			// dataDirectory is ignored.
			if (conn == null || conn.isClosed() == true) {
				 
			} else {
				 return;
			}
		} catch(SQLException sqlException) {
			sqlException.printStackTrace();
			System.out.println("DataStore constructor error: conn is not null or is open.");
			this.error = true;
			this.errorMessage = sqlException.getMessage();
		}
		
		try {		
			// An empty directory falls back to the static default, which is the system temp
			// directory unless setUrl changed it. A null directory throws here and is recorded as
			// an error.
			if(dataDirectory.length() == 0) {
				dataDirectory = url;
			}
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver").newInstance();
			// Adds a trailing separator when one is missing; with "/" as the separator, "/tmp"
			// becomes "/tmp/MVRDATA".
			if(!dataDirectory.substring(dataDirectory.length() - 1).equals(File.separator)) {
				dataDirectory = dataDirectory + File.separator;
			}
			dataDirectory = dataDirectory + "MVRDATA";
			System.out.println("Creating data store under " + dataDirectory);

			// create=true makes Derby create the encrypted database when it is absent; otherwise
			// Derby boots the existing one.
			conn = DriverManager.getConnection("jdbc:derby:" + dataDirectory + ";create=true" + ";dataEncryption=true;bootPassword=" + "BOOT_PASSWORD_PLACEHOLDER");
			System.out.println("Created and connected to " + url);

		} catch (Exception exception) {
			exception.printStackTrace();
			this.error = true;
			this.errorMessage = exception.getMessage();
		} 
	}
	
	public DataStore() {
		// Reads url at the time of the call, so setUrl must run first to change the default
		// location.
		this(url);
	}

	public ResultSet query(String sql) {
		DataStoreLog log = new DataStoreLog(sql, DataStoreLog.TYPE_QUERY);
		ResultSet results = null;

		try {
			stmt = conn.createStatement();
			results = stmt.executeQuery(sql);
		} catch (SQLException exception) {
			log.setStatus(DataStoreLog.STATUS_ERROR);
			exception.printStackTrace();
		} catch (Throwable throwable) {
			// Any other failure, such as no connection, leaves the result null and is logged too.
			log.setStatus(DataStoreLog.STATUS_ERROR);
			throwable.printStackTrace();
		} finally {
			//* log for later
			logs.add(log);
		}

		return results;
	}

	public boolean command(String sql) {
		DataStoreLog log = new DataStoreLog(sql, DataStoreLog.TYPE_COMMAND);
		boolean results = true;

		try {
			stmt = conn.createStatement();
			stmt.execute(sql);
			// Closed here because command returns no result that needs the statement.
			stmt.close();
		} catch (SQLException exception) {
			System.out.println("ERROR: " + exception.getMessage() + "\n  sql => " + sql);
			results = false;
			log.setStatus(DataStoreLog.STATUS_ERROR);
		} catch (Throwable throwable) {
			// Any other failure, such as no connection, fails the command too.
			System.out.println("ERROR: " + throwable + "\n  sql => " + sql);
			results = false;
			log.setStatus(DataStoreLog.STATUS_ERROR);
		} finally {
			//* log for later
			logs.add(log);
		}

		return results;
	}
	
	public Connection getConnection() {
		return conn;
	}
	
	public void close() {
		try {
			// Closes the connection that every instance shares; the next constructor call then
			// opens a new one.
			conn.close();
		}
		catch(SQLException exception) {
			exception.printStackTrace();
		}
	}
	
	public static void setUrl(String _urlIn) {
		url = _urlIn;
	}
	
	/**
	 * Once the flag is set it stays true, since nothing in this class resets it.
	 */
	public static boolean isError() {
		return error;
	}

	public static String getErrorCode() {
		return errorCode;
	}

	public static String getErrorMessage() {
		return errorMessage;
	}

}
