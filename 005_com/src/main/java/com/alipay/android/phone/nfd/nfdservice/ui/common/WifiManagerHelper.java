package com.alipay.android.phone.nfd.nfdservice.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The system's WifiManager with a receiver for scan results and network state, handed on to the
 * listeners added here.
 */
public class WifiManagerHelper {
    private static final String TAG = LogUtil.getTag(WifiManagerHelper.class.getSimpleName());
    private final Context context;
    private final WifiManager wifiManager;
    private final List<WifiListener> listeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver receiver;

    private WifiManagerHelper(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    /**
     * Returns null on a device without Wi-Fi.
     */
    public static WifiManagerHelper create(Context context) {
        Context appContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiManagerHelper helper = new WifiManagerHelper(appContext, wifiManager);
        helper.register();
        return helper;
    }

    private void register() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                    List<ScanResult> results = null;
                    try {
                        results = wifiManager.getScanResults();
                    } catch (SecurityException e) {
                        LogUtil.w(TAG, e);
                    }
                    for (WifiListener listener : listeners) {
                        listener.onScanResultsAvailable(results);
                    }
                } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    for (WifiListener listener : listeners) {
                        listener.onNetworkStateChanged(networkInfo);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    public void addListener(WifiListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(WifiListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unregisters the receiver and drops the listeners; the helper reports nothing after this.
     */
    public void close() {
        listeners.clear();
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                LogUtil.w(TAG, e);
            }
            receiver = null;
        }
    }
}
