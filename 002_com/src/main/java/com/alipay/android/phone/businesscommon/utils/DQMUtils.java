/*
 * Measures how long a language or font size change takes, from startTiming until the next launcher
 * status broadcast. It holds the static state that DqmLauncherStatusReceiver reads and then
 * clears.
 */
package com.alipay.android.phone.businesscommon.utils;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.AlipayApplication;

public class DQMUtils {
    public static String fontSizeKey = "DQM_SDK_FONTSIZE";
    public static String languageKey = "DQM_SDK_LANGUAGE";
    /**
     * At most one receiver is registered at a time. The receiver sets this back to null after it
     * fires.
     */
    static BroadcastReceiver receiver;
    /**
     * Milliseconds from System.currentTimeMillis. Zero means no timing is in progress.
     */
    static long startTime = 0;
    /**
     * When true, the receiver uses endTime instead of the current time.
     */
    public static boolean timingActive = false;
    public static long endTime = 0;
    /**
     * The page key passed to startTiming. Only the language and font size keys are logged when
     * timingActive is false.
     */
    static String currentPage = "";

    // Starts timing until the launcher reports a status change
    public static void startTiming(String mode) {
        currentPage = mode;
        startTime = System.currentTimeMillis();
        // The old receiver is unregistered first, so a second call restarts timing instead of
        // leaving two receivers that would each log.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(receiver);
        }
        receiver = new DqmLauncherStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.mobile.LAUNCHER_STATUS_CHANGED");
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(receiver, intentFilter);
    }
}
