/*
 * Stand-in for the pay engine's cookie store of its server connections (the engine's network
 * layer is not rebuilt): there is no store to set up.
 */
package com.alipay.android.app.source.utils;

public class CookieManager {
    public static void init() {
    }
}
