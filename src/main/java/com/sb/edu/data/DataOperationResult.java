/*
 * Empty base type for data operation outcomes, with no fields or methods.
 */
package com.sb.edu.data;

public class DataOperationResult {
	
}
