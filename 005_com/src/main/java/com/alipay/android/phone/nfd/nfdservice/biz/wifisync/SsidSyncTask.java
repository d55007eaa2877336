package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;
import com.alipay.android.phone.nfd.nfdservice.util.UCLogUtil;
import com.alipay.mobilelbs.common.service.facade.vo.Location;

/**
 * One SSID sync on a background thread: locates, syncs the grid cell when it is due, and reports
 * the result code, shop count and elapsed ms. The state is busy for the whole run.
 */
final class SsidSyncTask implements Runnable {
    final WifiSsidUpdater updater;

    SsidSyncTask(WifiSsidUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.setSyncBusy();
        try {
            updater.lastResultCode.set(0);
            Location loc = updater.getLocation(false);
            // isNeedSyncSsidInner also sets the grid cell that doSyncWifiSsidInfo reads.
            if (updater.isNeedSyncSsidInner(loc)) {
                long startTime = System.currentTimeMillis();
                int shopSize = updater.doSyncWifiSsidInfo(loc);
                long costTime = System.currentTimeMillis() - startTime;
                UCLogUtil.UC_WIFI_C35(updater.lastResultCode.get(), shopSize, (int) costTime);
            } else {
                LogUtil.d("WifiSsidUpdateServiceImpl", "SsidSyncTask no need to sync");
            }
        } catch (Exception e) {
            LogUtil.e("WifiSsidUpdateServiceImpl", "SsidSyncTask exception", e);
        } finally {
            updater.setSyncIdle();
        }
    }
}
