/*
 * Classifies an account string: isPhone accepts an optional 86 prefix, then 1 and ten digits, and
 * isEmail accepts any string containing '@'; null or empty is neither.
 */
package com.ali.user.mobile.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountUtils {

	/**
	 * 手机号码检查,可选86前缀和以1开头的11位纯数字
	 */
	public static boolean isPhone(String str) {
		if (!TextUtils.isEmpty(str)) {
				Pattern p2 = Pattern.compile("^(86){0,1}1\\d{10}$");
				Matcher m2 = p2.matcher(str);
				return m2.matches();
		} else {
			return false;
		}
	}

	public static boolean isEmail(String str) {
		if (TextUtils.isEmpty(str))
			return false;
		else
			return str.contains("@");
	}
}
