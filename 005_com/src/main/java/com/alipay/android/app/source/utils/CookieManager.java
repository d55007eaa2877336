package com.alipay.android.app.source.utils;

import java.net.CookieHandler;

/**
 * The cookie store of the connections to the cashier server: init sets one up for the program's
 * HTTP connections, unless one is there already.
 */
public class CookieManager {
    public static synchronized void init() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new java.net.CookieManager());
        }
    }
}
