package com.alipay.android.phone.nfd.nfdservice.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.android.phone.nfd.nfdservice.api.utils.BeanFactory;
import com.alipay.android.phone.nfd.nfdservice.biz.wifisync.WifiSsidUpdateService;
import com.alipay.android.phone.nfd.nfdservice.biz.wifisync.WifiSsidUpdater;
import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

/**
 * Screen-on and connectivity broadcasts: each one asks the SSID updater to check, a little later,
 * whether a sync is due (it runs only with the screen on and a network up).
 */
public class MiscReceiver extends BroadcastReceiver {
    private static final String TAG = LogUtil.getTag(MiscReceiver.class.getSimpleName());
    private volatile boolean released = false;
    private boolean registered = false;

    public void init(Context context) {
        released = false;
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(this, filter);
        registered = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (released || intent == null) {
            return;
        }
        LogUtil.d(TAG, "onReceive action=" + intent.getAction());
        try {
            WifiSsidUpdateService updater = (WifiSsidUpdateService) BeanFactory.getBean(WifiSsidUpdater.class);
            updater.scheduleWifiSync();
        } catch (Exception e) {
            LogUtil.e(TAG, "scheduleWifiSync exception", e);
        }
    }

    /**
     * Broadcasts that still arrive after this are ignored.
     */
    public void release() {
        released = true;
    }

    public void unregister(Context context) {
        if (!registered) {
            return;
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            LogUtil.w(TAG, e);
        }
        registered = false;
    }
}
