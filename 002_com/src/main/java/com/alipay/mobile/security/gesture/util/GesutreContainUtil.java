/*
 * Provides string helpers that cut an 8-character slice from either end of a value, returning
 * "userInfo" when the input is null, empty or too short, plus a lazily created singleton.
 */
package com.alipay.mobile.security.gesture.util;

import android.text.TextUtils;

public class GesutreContainUtil {
    private static GesutreContainUtil instance = null;

	public static String get8BytesStr(String str) {
		String restString = "userInfo";

		// Example: "abcdefghij" gives "cdefghij" here and "abcdefgh" from the ahead variant; a
		// 7-character input keeps the default.
		if (!TextUtils.isEmpty(str) && (str.length() >= 8)) {
			restString = str.substring(str.length() - 8);
		}

		return restString;
	}

	public static String getAhead8BytesStr(String str) {
		String restString = "userInfo";

		if (!(TextUtils.isEmpty(str)) && (str.length() >= 8)) {
			restString = str.substring(0, 8);
		}
		return restString;
	}
    public static GesutreContainUtil getInstance() {
        synchronized (GesutreContainUtil.class) {
            if (null == instance) {
                instance = new GesutreContainUtil();
            }
        }
        return instance;
    }

    private GesutreContainUtil() {
    }


}
