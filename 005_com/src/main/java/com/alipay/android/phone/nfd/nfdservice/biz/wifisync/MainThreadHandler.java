package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

/**
 * Handles the messages that scheduleWifiSync posts: arg1 = 1 starts the SSID sync task when a
 * sync is due.
 */
final class MainThreadHandler extends Handler {
    final WifiSsidUpdater updater;

    MainThreadHandler(WifiSsidUpdater updater, Looper looper) {
        super(looper);
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 1) {
            if (updater.isNeedSyncSsidOut()) {
                LogUtil.d("WifiSsidUpdateServiceImpl", "handleMessage startSsidSyncTask");
                updater.startSsidSyncTask();
            }
        }
    }
}
