/*
 * Registers and unregisters a receiver with the in-process broadcast manager for the public home
 * remove, add, refresh and sorttimeupdate actions. Because LocalBroadcastManager is used, only
 * broadcasts sent inside this app reach the receiver. Failures in either call are caught and
 * logged, so they do not reach the caller.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class PublicHomeReceiverRegistry {
    public static void registerPublicHomeReceiver(BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.mobile.android.main.publichome.remove");
        intentFilter.addAction("com.alipay.mobile.android.main.publichome.add");
        intentFilter.addAction("com.alipay.mobile.android.main.publichome.refresh");
        intentFilter.addAction("com.alipay.mobile.android.main.publichome.sorttimeupdate");

        try {
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }

    }


    /**
     * Pass the same receiver instance that was registered; all of its filters are removed
     * together.
     */
    public static void unregisterPublicHomeReceiver(BroadcastReceiver receiver) {
        try {
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(receiver);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }

    }
}
