package com.alipay.security.mobile.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What is known of the phone's secure element, kept in the "se_status" preferences: the state of
 * the wallet's security domain (SSD) and of its applet (0 ready; anything else, -1 until first
 * set, not ready), how often the applet install was retried, and the element's CPLC id.
 */
public class SEStatus {
    private static final String PREFS = "se_status";
    private static final int NOT_READY = -1;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getAlipaySSDStatus(Context context) {
        return prefs(context).getInt("ssd_status", NOT_READY);
    }

    public static void setAlipaySSDStatus(Context context, int status) {
        prefs(context).edit().putInt("ssd_status", status).apply();
    }

    public static int getAlipayAppletStatus(Context context) {
        return prefs(context).getInt("applet_status", NOT_READY);
    }

    public static void setAlipayAppletStatus(Context context, int status) {
        prefs(context).edit().putInt("applet_status", status).apply();
    }

    public static int getAlipayAppletInstallRetryTimes(Context context) {
        return prefs(context).getInt("applet_install_retry_times", 0);
    }

    public static void setAlipayAppletInstallRetryTimes(Context context, int times) {
        prefs(context).edit().putInt("applet_install_retry_times", times).apply();
    }

    public static String getSECplc(Context context) {
        return prefs(context).getString("se_cplc", "");
    }

    public static void setSECplc(Context context, String cplc) {
        prefs(context).edit().putString("se_cplc", cplc).apply();
    }
}
