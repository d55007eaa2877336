/*
 * Coordinates barcode pages through a local broadcast so that opening a new page can close the
 * pages already registered. A page calls registerReceiver with a PageFinishListener and keeps the
 * returned receiver. sendOpenBroadcast fires the action each PageOpenReceiver listens for, and
 * each receiver then calls its listener's finishSelf. The page passes the same receiver to
 * unregisterReceiver when it goes away.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class MultiBarcodePageOpenManager {

    /**
     * 单例
     */
    private static MultiBarcodePageOpenManager instance = new MultiBarcodePageOpenManager();

    private MultiBarcodePageOpenManager() {

    }

    /**
     * The instance is created eagerly by the static field initializer, so the lock only guards a
     * read and every caller gets the same object.
     */
    public static MultiBarcodePageOpenManager getInstance() {
        synchronized (MultiBarcodePageOpenManager.class) {
            return instance;
        }
    }

    public static void sendOpenBroadcast(Context context) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("FILTER_NEW_BARCODE_PAGE_OPEN"));
            LoggerFactory.getTraceLogger().debug("MultiBarcodePageOpenManager",
                "send NEW_BARCODE_PAGE_OPEN");
        }
    }

    /**
     * Takes the receiver returned by registerReceiver. The context only selects the process-wide
     * LocalBroadcastManager.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        LoggerFactory.getTraceLogger().debug("MultiBarcodePageOpenManager",
            "unregister receiver NEW_BARCODE_PAGE_OPEN");
        manager.unregisterReceiver(receiver);
    }

    /**
     * Returns null when context is null. The registered receiver holds the listener until it is
     * unregistered.
     */
    public final BroadcastReceiver registerReceiver(Context context,
                                                           PageFinishListener listener) {
        PageOpenReceiver result;
        if (context == null) {
            result = null;
        } else {
            // 注册广播接收器
            IntentFilter intentFilter = new IntentFilter("FILTER_NEW_BARCODE_PAGE_OPEN");
            LocalBroadcastManager manager     = LocalBroadcastManager
                .getInstance(context);
            result = new PageOpenReceiver(this, listener);
            LoggerFactory.getTraceLogger().debug("MultiBarcodePageOpenManager",
                "register receiver NEW_BARCODE_PAGE_OPEN");
            manager.registerReceiver(result, intentFilter);

        }
        return result;
    }
}
