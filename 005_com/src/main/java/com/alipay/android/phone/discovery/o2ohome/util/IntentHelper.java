/*
 * Reads a string extra from an Intent; if the read throws, including on a null intent, it returns
 * an empty string.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import android.content.Intent;

import com.alipay.mobile.common.logging.LogCatLog;

public class IntentHelper {
    public static String getStringExtra(Intent intent, String name) {
        try {
            return intent.getStringExtra(name);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return "";
        }
    }
}
