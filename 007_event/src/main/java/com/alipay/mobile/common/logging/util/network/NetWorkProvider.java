package com.alipay.mobile.common.logging.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.NetUtil;

/**
 * Watches the network for the logs: when the device connects again, the logs written meanwhile
 * are uploaded.
 */
public class NetWorkProvider {

    private static final String TAG = "NetWorkProvider";
    private static NetWorkProvider instance;

    private BroadcastReceiver logNetworkConnReceiver;

    public static synchronized NetWorkProvider getInstance() {
        if (instance == null) {
            instance = new NetWorkProvider();
        }
        return instance;
    }

    public synchronized void registerLogNetworkConnReceiver() {
        if (logNetworkConnReceiver != null) {
            return;
        }
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        logNetworkConnReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = NetUtil.getActiveNetworkInfo(context);
                if (info != null && info.isConnected()) {
                    LoggerFactory.getTraceLogger().info(TAG, "network connected: " + NetUtil.getNetworkTypeOptimized(context));
                    LoggerFactory.getLogContext().upload(null);
                }
            }
        };
        context.registerReceiver(logNetworkConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
