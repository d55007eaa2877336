package com.alipay.mobile.nebula.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Url helpers of the H5 container: parsing, host and path, query parameters and domain matching.
 */
public class H5UrlHelper {
    private static final String TAG = "H5UrlHelper";

    /** The parsed url, or null for an empty one. */
    public static Uri parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url);
    }

    /** The host of the url, or null. */
    public static String getHost(String url) {
        Uri uri = parseUrl(url);
        return uri == null ? null : uri.getHost();
    }

    /** The path of the url, or null. */
    public static String getPath(String url) {
        Uri uri = parseUrl(url);
        return uri == null ? null : uri.getPath();
    }

    /** The host of an http or https url; null for any other scheme (local files, schemes). */
    public static String getOnlineHost(String url) {
        Uri uri = parseUrl(url);
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return uri.getHost();
        }
        return null;
    }

    /** The query parameter of the uri, or the default when absent or unreadable. */
    public static String getParam(Uri uri, String key, String defaultValue) {
        if (uri == null || key == null) {
            return defaultValue;
        }
        try {
            String value = uri.getQueryParameter(key);
            return value == null ? defaultValue : value;
        } catch (UnsupportedOperationException e) {
            return defaultValue;
        }
    }

    /** The string url-encoded as UTF-8. */
    public static String encode(String str) {
        if (str == null) {
            return null;
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "encode failed", e);
            return str;
        }
    }

    /** True when the url's online host is one of the domains or a subdomain of one. */
    public static boolean isUrlInDomainArray(String url, String[] domains) {
        String host = getOnlineHost(url);
        if (TextUtils.isEmpty(host) || domains == null) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : domains) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            String d = domain.toLowerCase();
            if (host.equals(d) || host.endsWith("." + d)) {
                return true;
            }
        }
        return false;
    }
}
