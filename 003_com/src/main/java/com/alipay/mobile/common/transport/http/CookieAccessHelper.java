package com.alipay.mobile.common.transport.http;

import android.webkit.CookieManager;

/**
 * Reads the cookies that the app's cookie store holds for a gateway URL, for requests that set the
 * Cookie header themselves.
 */
public class CookieAccessHelper {
    public static String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
