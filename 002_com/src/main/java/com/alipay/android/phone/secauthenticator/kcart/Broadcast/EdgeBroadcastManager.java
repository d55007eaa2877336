/*
 * Registers one shared EdgeBroadcastReceiver with the app's local broadcast manager so it hears
 * the mini-pay-view action, which triggers a risk data prefetch. The manager and receiver are
 * created once, when the class loads.
 */
package com.alipay.android.phone.secauthenticator.kcart.Broadcast;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.concurrent.atomic.AtomicBoolean;

public class EdgeBroadcastManager {

    private static AtomicBoolean REGISTERED = new AtomicBoolean(false);
    static final String TAG = "EdgeBroadcastReceiver";
    public static final String KENTERMINIPAYVIEWNOTIFICATION = "KEnterMiniPayViewNotification";
    private static EdgeBroadcastReceiver broadcastReceiver = new EdgeBroadcastReceiver();
    /**
     * Resolved during class initialisation, so the launcher application context must already exist
     * when this class is first touched.
     */
    private static LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());

    public static void registerReceiver() {
        LoggerFactory.getTraceLogger().debug(TAG, "registerReceiver");
        if(localBroadcastManager != null){
            LoggerFactory.getTraceLogger().debug(TAG, "registerReceiver localBroadcastManager not null");
            IntentFilter intentFilter = new IntentFilter();
            // Must match the action string checked by EdgeBroadcastReceiver, which keeps its own
            // copy of this value.
            intentFilter.addAction(KENTERMINIPAYVIEWNOTIFICATION);
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
            REGISTERED.set(true);
        }
    }
}
