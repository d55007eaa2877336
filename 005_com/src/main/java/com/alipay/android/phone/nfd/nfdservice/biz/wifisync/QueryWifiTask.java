package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import android.os.RemoteException;

import com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;
import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

/**
 * Runs queryWifiDataSync on a background thread, keeps the result as the updater's last one and
 * hands it to the callback, if any.
 */
final class QueryWifiTask implements Runnable {
    final WifiSsidUpdater updater;
    final boolean needLocating;
    final INfdQueryWifiDataCallback callback;

    QueryWifiTask(WifiSsidUpdater updater, boolean needLocating, INfdQueryWifiDataCallback callback) {
        this.updater = updater;
        this.needLocating = needLocating;
        this.callback = callback;
    }

    @Override
    public void run() {
        NfdQueryWifiDataResult result = updater.queryWifiDataSync(needLocating);
        updater.lastQueryResult = result;
        if (callback != null) {
            try {
                callback.onQueryWifiDataCallback(result);
            } catch (RemoteException e) {
                LogUtil.e("WifiSsidUpdateServiceImpl", "queryWifiDataAsync callback exception", e);
            }
        }
    }
}
