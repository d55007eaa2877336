package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;

/**
 * Runs on the checker thread every CHECK_INTERVAL ms while the sniffer scans: drops the services
 * whose cache time has passed and tells the listener when the matched set changes (also when a
 * beacon is no longer heard).
 */
final class CacheCheckRunnable implements Runnable {
    static final long CHECK_INTERVAL = 5000L;
    final BeaconSnifferServiceImpl impl;

    CacheCheckRunnable(BeaconSnifferServiceImpl impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        BeaconSnifferServiceImpl.workerHandler.removeCallbacks(this);
        if (!impl.scanning) {
            LogUtil.log(BeaconSnifferServiceImpl.logTag, "cache check ends, not scanning");
            return;
        }
        impl.deviceServiceManager.removeExpiredServices();
        BeaconSnifferServiceImpl.tryUpdateMatchedService(impl);
        BeaconSnifferServiceImpl.workerHandler.postDelayed(this, CHECK_INTERVAL);
    }
}
