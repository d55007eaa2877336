/*
 * True if any argument is null; a null or empty array gives false.
 */
package com.ali.user.mobile.util;

public class BaseUtils {
	
	public static boolean containsNull(Object... params) {
		if (params == null) {
			return false;
		}
		
		for (Object param : params) {
			if (param == null) {
				return true;
			}
		}
		
		return false;
	}

}
