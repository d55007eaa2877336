/*
 * Stand-in for the pay engine's choice of server urls (the engine's list of gateway urls and its
 * switch between them are not rebuilt): a url is used as given and a failed one is only logged;
 * isIpAddress tells a literal IPv4 address.
 */
package com.alipay.android.app.source.utils;

import android.util.Patterns;

import com.alipay.android.app.util.LogUtils;

public class UrlUtil {
    public static String buildUrl(String url, String tid, boolean refresh) {
        return url;
    }

    public static void onUrlFailed(String tid, String url) {
        LogUtils.record(4, "UrlUtil", "url failed tid=" + tid + ",url=" + url);
    }

    public static boolean isIpAddress(String address) {
        return address != null && Patterns.IP_ADDRESS.matcher(address).matches();
    }
}
