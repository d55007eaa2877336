/*
 * Clears all WebView cookies and keeps a boolean flag in the default shared preferences that
 * records whether the last session ended through the exit path. clearCookiesAtExit clears cookies
 * and then sets the flag to true. clearCookiesAtStartup clears cookies only when the flag is
 * false, meaning the exit path did not run, and then resets the flag to false for the new session.
 */
package com.alipay.mobile.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.lang.reflect.Method;

public class CookieCleaner {

    static final String TAG = "cookies";

    private CookieCleaner() {
    }

    private static void clearCookies(Context context) {
        long t1 = System.currentTimeMillis();
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        CookieManager cm = CookieManager.getInstance();
        cm.removeAllCookie();
        try {
            Method method = CookieSyncManager.class.getDeclaredMethod("syncFromRamToFlash");
            method.setAccessible(true);
            // Any failure of this reflective flush, including the method being absent, is
            // swallowed, so only the in-memory removal is certain.
            method.invoke(cookieSyncManager);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The 100 ms pause on API 19 and later runs only after the reflective call
                // succeeds.
                Thread.sleep(100);
            }
        } catch (Exception e) {
        }
        long t2 = System.currentTimeMillis();
        new StringBuilder("doClearCookies cost ").append(t2 - t1).append(" ms");
    }

    public static void clearCookiesAtExit(Context context) {
        clearCookies(context);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Editor editor = sp.edit();
        editor.putBoolean("com.alipay.mobile.quinox.utils.CookieCleaner_flag_isClear", true);
        editor.apply();

    }

    public static void clearCookiesAtStartup(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of true means a first run with no stored flag skips clearing.
        if (!sp.getBoolean("com.alipay.mobile.quinox.utils.CookieCleaner_flag_isClear", true)) {
            clearCookies(context);
        }
        Editor editor = sp.edit();
        // This stays false until the exit path sets it to true.
        editor.putBoolean("com.alipay.mobile.quinox.utils.CookieCleaner_flag_isClear", false);
        editor.apply();
    }
}
