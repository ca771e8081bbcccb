package com.sb.edu;

public interface IServiceHelper {

	// Public Constants

	/**
	 * SYSTEM_ERROR
	 * 
	 * Return code type for system errors.
	 * 
	 */
	static final String SYSTEM_ERROR			= "syserror";
	
	/**
	 * RETURN_ERROR
	 * 
	 * Return code type for errors.
	 * 
	 */
	static final String RETURN_ERROR			= "error";
	
	/**
	 * RETURN_WARNING
	 * 
	 * Return code type for warnings.
	 * 
	 */
	static final String RETURN_WARNING			= "warning";
	
	/**
	 * RETURN_INFO
	 * 
	 * Return code type for informational messages.
	 * 
	 */
	static final String RETURN_INFO				= "info";
	
	
	// Public Methods

	/**
	 * isReady
	 * 
	 * @return true indicates ready for service, false otherwise
	 * 
	 */
	public boolean isReady();

	/**
	 * getReturnCode
	 * 
	 * @return String containing the return code
	 * 
	 */
	public String getReturnCode();

	/**
	 * getReturnMessage
	 * 
	 * @return String containing message
	 * 
	 */
	public String getReturnMessage();

}
