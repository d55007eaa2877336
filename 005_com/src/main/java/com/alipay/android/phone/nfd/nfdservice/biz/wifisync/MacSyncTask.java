package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidInfo;

import java.util.List;

/**
 * Runs syncUpdateSsidMacs on a background thread.
 */
final class MacSyncTask implements Runnable {
    final WifiSsidUpdater updater;
    final List<SsidInfo> ssids;
    final boolean bNotify;

    MacSyncTask(WifiSsidUpdater updater, List<SsidInfo> ssids, boolean bNotify) {
        this.updater = updater;
        this.ssids = ssids;
        this.bNotify = bNotify;
    }

    @Override
    public void run() {
        updater.syncUpdateSsidMacs(ssids, bNotify);
    }
}
