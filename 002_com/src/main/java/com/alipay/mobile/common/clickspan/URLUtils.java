package com.alipay.mobile.common.clickspan;

/**
 * Link helpers.
 */
public class URLUtils {

    /**
     * The link with "http://" in front when it names no scheme.
     */
    public static String wrapHttpHeader(String url) {
        if (url == null) {
            return null;
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.contains("://")) {
            return url;
        }
        return "http://" + url;
    }
}
