/*
 * Static helpers for lenient int parsing, an empty-list check and pulling one parameter out of an
 * &-separated query string.
 */
package com.alipay.android.render.engine.utils;

import android.text.TextUtils;

import java.util.List;

public class ToolsUtils {

    /**
     * Returns 0 for null, empty or non-numeric input, and logs only the non-numeric case; "12a"
     * logs and gives 0.
     */
    public static int parseIntSafely(String valueStr, String errorMessage) {
        int r = 0;
        try {
            if (!TextUtils.isEmpty(valueStr)) {
                r = Integer.parseInt(valueStr);
            }
        } catch (Exception e) {
            LoggerUtils.logErrorMessage("ToolsUtils", String.format("%s str is illegal，不只是数字，str: %s", errorMessage, valueStr));
        }
        return r;
    }

    public static boolean isEmptyList(List data) {
        // True for a null list as well as for one with no elements.
        return !(data != null && data.size() > 0);
    }

    /**
     * 从链接中获取参数
     *
     * @param url
     * @param key
     * @return
     */
    public static String getQueryParamValue(String url, String key) {
        String value = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                String[] arrs = url.split("&");
                for (String pair : arrs) {
                    // A pair matches when it starts with key= or contains ?key=, and the first
                    // match wins, so "p?k=3&x=1" with key k gives "3". "k=" gives an empty string,
                    // and only the text up to a second = is kept, so "k=a=b" gives "a". With no
                    // match the result stays null.
                    if (pair.startsWith(key + "=") || pair.indexOf("?" + key + "=") >= 0) {
                        String[] v = pair.split("=");
                        if (v.length > 1) {
                            value = v[1];
                        } else {
                            value = "";
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                LoggerUtils.logWarn("ToolsUtils", "queryString处理失败:queryString=" + url + ",key=" + key);
            }
        }
        return value;
    }
}
