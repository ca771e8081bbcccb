/*
 * Holds one integer outcome code, fixed at construction. The constants name error, success, skip,
 * quit and retry, and CountDownTimerDialog creates skip, quit and retry results.
 */
package com.sb.edu.mvr.model;

public class ServiceOperationResult {

	public static final int OPERATION_ERROR = -1;
	public static final int OPERATION_SUCCESS = 1;
	public static final int OPERATION_SKIP = 2;
	public static final int OPERATION_QUIT = 3;
	public static final int OPERATION_RETRY = 4;
	
	public ServiceOperationResult(int code) {
		this._resultCode = code;
		
	}
	
	public int ResultCode() {
		return this._resultCode;
	}
	
	private int _resultCode;
}
