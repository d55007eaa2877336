package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.taobao.mteam.abeacon.found.BeaconManager;

/**
 * The scan rhythm of the beacon services: listen SCAN_PERIOD ms, then pause BETWEEN_SCAN_PERIOD ms.
 */
final class ScanPeriodManager {
    static final long SCAN_PERIOD = 1100L;
    static final long BETWEEN_SCAN_PERIOD = 2000L;

    private ScanPeriodManager() {
    }

    /**
     * Returns false, and sets nothing, without a manager.
     */
    static boolean applyScanPeriod(BeaconManager beaconManager) {
        if (beaconManager == null) {
            LogUtil.log("ScanPeriodManager", "applyScanPeriod no beaconManager");
            return false;
        }
        beaconManager.setScanPeriod(SCAN_PERIOD, BETWEEN_SCAN_PERIOD);
        return true;
    }
}
