package com.alipay.mobile.nebulabiz.utils;

import android.webkit.WebViewClient;

/**
 * Sorts a page's load error code: web view errors without a network, a failed SSL handshake, or
 * an HTTP status of the server's own fault (5xx).
 */
public class H5ErrorPageHelper {

    public static boolean isNoNetworkError(int errorCode) {
        return errorCode == WebViewClient.ERROR_HOST_LOOKUP
                || errorCode == WebViewClient.ERROR_CONNECT
                || errorCode == WebViewClient.ERROR_TIMEOUT;
    }

    public static boolean inServerInternalError(int errorCode) {
        return errorCode >= 500 && errorCode < 600;
    }

    public static boolean isSSLError(int errorCode) {
        return errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE;
    }
}
