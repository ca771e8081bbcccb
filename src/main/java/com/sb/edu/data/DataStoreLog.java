/*
 * Records one SQL statement run by DataStore: its text, whether it was a query or a command, and
 * when the record was made. Its status starts as OK and is set to ERROR when the statement fails.
 */
package com.sb.edu.data;

import java.util.Date;

public class DataStoreLog {
	
	// Public/Protected/Private Variables
	
	public static final String TYPE_QUERY = "QUERY";
	public static final String TYPE_COMMAND = "COMMAND";
	
	public static final int STATUS_OK = 1;
	public static final int STATUS_ERROR = 2;
	
	private String sql;
	private String type;
	private Date timestamp;
	private int status;
	
	// Public/Protected/Private Methods
	
	public DataStoreLog(String sqlIn, String typeIn) {
		sql = sqlIn;
		type = typeIn;
		timestamp = new Date();
		status = STATUS_OK;
	}

	public void setStatus(int _status) {
		status = _status;
	}
	
}
