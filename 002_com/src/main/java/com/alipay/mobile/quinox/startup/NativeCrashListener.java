/*
 * Passes the log text of backup native crash reports to StartupSafeguard as a reader. Any failure
 * is swallowed, and the method always returns null.
 */
package com.alipay.mobile.quinox.startup;

import android.text.TextUtils;

import java.io.StringReader;

/**
 * NativeCrash捕捉
 */
public class NativeCrashListener {

    public Object onReportCrash(String file, String logInfo, String minidumpPath, String recover, boolean backup) {
        if (backup && !TextUtils.isEmpty(logInfo)) {
            try {
                StartupSafeguard.getInstance().processNativeCrashFile(new StringReader(logInfo), true);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

}
