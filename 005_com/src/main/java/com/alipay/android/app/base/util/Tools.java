package com.alipay.android.app.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Small helpers of the payment module.
 */
public class Tools {

    /**
     * The throwable with its stack trace, as printed.
     */
    public static String getStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String exceptionToString(Throwable throwable) {
        return getStackTrace(throwable);
    }

    /**
     * The kind of network the device is on: "wifi", the mobile network's subtype name (such as
     * "LTE"), or "none".
     */
    public static String getNetType() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return info.getSubtypeName();
    }
}
