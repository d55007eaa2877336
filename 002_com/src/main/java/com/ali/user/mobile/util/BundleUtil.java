/*
 * deserialBundle joins each value's toString text, URL-encoding values that have a URI scheme;
 * serialBundle splits on '&' and on each piece's first '=', storing values as Strings.
 */
package com.ali.user.mobile.util;

import android.net.Uri;
import android.os.Bundle;

import com.ali.user.mobile.log.AliUserLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Bundle 与 key=value&key=value 形式参数字符串互相转换
 */
public class BundleUtil {

	public static String deserialBundle(Bundle extras) {
		if (extras == null) {
			return null;
		}
		StringBuilder params = new StringBuilder();
		for (String key : extras.keySet()) {
			Object raw = extras.get(key);
			String value = raw == null ? null : raw.toString();
			// Values with a URI scheme are URL-encoded so their own '&' or '=' cannot split them;
			// a null value is written as null.
			if (null != value && null != Uri.parse(value).getScheme()) {
				try {
					value = URLEncoder.encode(value, "utf-8");
				} catch (UnsupportedEncodingException e) {
					AliUserLog.e("BundleUtil", e);
				}
			}
			params.append(key + "=" + value + "&");
		}

		// Drops the trailing '&'; an empty bundle gives null.
		if (params.length() > 0) {
			return params.substring(0, params.length() - 1);
		}
		return null;
	}

	public static Bundle serialBundle(String string) {
		Bundle bundle = new Bundle();
		if (string != null && string.length() > 0) {
			String[] param = string.split("&");

			for (String value : param) {
				int index = value.indexOf("=");
				// Pieces with no '=', an empty key or an empty value, such as "a=" or "=b", are
				// skipped.
				if (index > 0 && index < value.length() - 1) {
					String key = value.substring(0, index);
					value = value.substring(index + 1);
					bundle.putString(key, value);
				}
			}
		}
		return bundle;
	}
}
