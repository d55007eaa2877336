/*
 * Wraps Android's TextUtils.isEmpty, so callers get true for either a null or a zero-length string
 * through one static helper.
 */
package com.alipay.android.phone.falcon.idcard.detector.util;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;

public class StringUtil {
	public StringUtil() {
		// never taken; the branch only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static boolean isNullorEmpty(String str) {
		return TextUtils.isEmpty(str);
	}
}
