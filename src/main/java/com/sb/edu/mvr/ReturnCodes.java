/*
 * Declares only a private raw HashMap field and no methods.
 */
package com.sb.edu.mvr;

import java.util.HashMap;

public class ReturnCodes {
    private HashMap  map = new HashMap();
}
