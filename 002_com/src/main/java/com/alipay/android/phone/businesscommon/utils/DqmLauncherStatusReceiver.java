/*
 * Receives the launcher status broadcast registered by DQMUtils.startTiming, logs at most one
 * performance record, then resets every timing field. Only one broadcast is handled per
 * startTiming call, because the receiver removes itself.
 */
package com.alipay.android.phone.businesscommon.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

final class DqmLauncherStatusReceiver extends BroadcastReceiver {
    DqmLauncherStatusReceiver() {
    }

    // Logs the elapsed time, then resets the timing state and unregisters itself
    @Override
    public final void onReceive(Context context, Intent intent) {
        // With timingActive set, the stored end time is used. For example, startTime 1000 and
        // endTime 1450 log 450 under the language key.
        if (DQMUtils.timingActive) {
            logTiming(DQMUtils.languageKey, DQMUtils.endTime - DQMUtils.startTime);
        } else if (TextUtils.equals(DQMUtils.currentPage, DQMUtils.languageKey) || TextUtils.equals(DQMUtils.currentPage, DQMUtils.fontSizeKey)) {
            logTiming(DQMUtils.currentPage, System.currentTimeMillis() - DQMUtils.startTime);
        }
        DQMUtils.startTime = 0;
        DQMUtils.endTime = 0;
        DQMUtils.currentPage = "";
        DQMUtils.timingActive = false;
        // Unregisters through DQMUtils.receiver, which startTiming set to this instance.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(DQMUtils.receiver);
        DQMUtils.receiver = null;
    }

    private static void logTiming(String mode, long timeDiff) {
        // The record carries subtype DQM_SDK, the page key, the label TIME and the duration as a
        // string.
        Performance performance = new Performance();
        performance.setSubType("DQM_SDK");
        performance.setParam1(mode);
        performance.setParam2("TIME");
        performance.setParam3(String.valueOf(timeDiff));
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }
}
