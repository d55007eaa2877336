package com.alipay.android.app.source.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.logic.request.RequestConfig;
import com.alipay.android.app.util.LogUtils;

/**
 * The urls of the cashier server: a request's url (the gateway of the cashier's settings when it
 * has none) goes, unless refreshed, to the address that HTTP DNS resolved for its host; a failed
 * url is logged (the failing address is marked by MspAssistUtil.onAssistFailed).
 */
public class UrlUtil {
    public static String buildUrl(String url, String tid, boolean refresh) {
        if (TextUtils.isEmpty(url)) {
            url = new RequestConfig(null).getRequestUrl();
        }
        if (refresh || TextUtils.isEmpty(url)) {
            return url;
        }
        String ip = MspAssistUtil.resolveHostIp(url);
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(ip) || uri.getHost() == null) {
            return url;
        }
        String authority = uri.getPort() == -1 ? ip : ip + ":" + uri.getPort();
        LogUtils.record(4, "UrlUtil", "url tid=" + tid + ",host " + uri.getHost() + " at " + ip);
        return uri.buildUpon().encodedAuthority(authority).build().toString();
    }

    public static void onUrlFailed(String tid, String url) {
        LogUtils.record(4, "UrlUtil", "url failed tid=" + tid + ",url=" + url);
    }

    public static boolean isIpAddress(String address) {
        return address != null && Patterns.IP_ADDRESS.matcher(address).matches();
    }
}
