/*
 * Static helpers that shorten identifiers for display or logs by keeping a few leading and
 * trailing characters joined by a dash.
 */
package com.alipay.mobile.security.otp.service.utils;

import android.text.TextUtils;

public class OtpStringUtils {
	
	/**
	 * Keeps the first five and last five characters around a dash when the input is longer than
	 * ten characters, e.g. "ABCDEFGHIJKL" becomes "ABCDE-HIJKL". Null, empty or up to ten
	 * characters give an empty string.
	 */
	public static String getTidFormattedStr(String tidStr) {
		String startStr = null;
		String endStr = null;
		if (!TextUtils.isEmpty(tidStr) && tidStr.length() > 10) {
			startStr = tidStr.substring(0, 5);
			endStr = tidStr.substring(tidStr.length() - 5);
			startStr = startStr.concat("-");
			startStr = startStr.concat(endStr);
		} else {
			startStr = "";
		}
		
		return startStr;
	}
	
    /**
     * 将String子串格式化，长度不小于6时返回s.substr(0, 2) + "-" + s.substr(-2)，否则原样返回.
     * 如果传入的是null，则返回null
     */
	public static String stringToFormatStr4(String temp ) {
		String tempFormatStr4 = null;
		try {
			if (null == temp) {
				LogUtil.info("OtpStringUtils","temp is null");
			} else if (temp.length() >= 6) {
				// For example, "abcdef" becomes "ab-ef". At length 6 or 7 the kept parts never
				// overlap, but the middle is dropped.
				tempFormatStr4 = temp.substring(0, 2).concat("-").concat(temp.substring(temp.length() - 2));
			} else {
				tempFormatStr4 = temp;
			}
		} catch(Exception e) {
			LogUtil.error("OtpStringUtils", e);
		}
		return tempFormatStr4;
	}
	
	 /**
     * 将String子串格式化，长度不小于8时返回s.substr(0, 4) + "-" + s.substr(-4)，否则原样返回.
     * 如果传入的是null，则返回null
     */
	public static String stringToFormatStr8(String temp ) {
		String tempFormatStr8 = null;
		try {
			if (null == temp) {
				LogUtil.info("OtpStringUtils","temp is null");
			} else if (temp.length() >= 8) {
				// For example, "12345678" becomes "1234-5678", so at exactly 8 characters nothing
				// is dropped and the result is one character longer than the input.
				tempFormatStr8 = temp.substring(0, 4).concat("-").concat(temp.substring(temp.length() - 4));
			} else {
				tempFormatStr8 = temp;
			}
		} catch(Exception e) {
			LogUtil.error("OtpStringUtils", e);
		}
		return tempFormatStr8;
	}
}
