/*
 * Marker subclass of the empty result type that adds no state.
 */
package com.sb.edu.data;

public class DataOperationError extends DataOperationResult {
	
}
