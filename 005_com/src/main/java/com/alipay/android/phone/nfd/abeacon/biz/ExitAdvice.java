package com.alipay.android.phone.nfd.abeacon.biz;

import android.util.Pair;

import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.alipay.mobile.aspect.ExecutionAdvice;

/**
 * When the framework exits, the sniffer stops its scan and lets its beacon manager go.
 */
final class ExitAdvice extends ExecutionAdvice {
    final BeaconSnifferServiceImpl impl;

    ExitAdvice(BeaconSnifferServiceImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onExecutionBefore(String pointCut, Object thisPoint, Object[] args) {
        LogUtil.log(BeaconSnifferServiceImpl.logTag, "framework exit");
        impl.stopScanBeacons();
        if (impl.beaconManager != null) {
            impl.beaconManager.destroy();
        }
        BeaconSnifferServiceImpl.clearBeaconManager(impl);
        BeaconSnifferServiceImpl.clearScanning(impl);
    }

    @Override
    public void onExecutionAfter(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public Pair<Boolean, Object> onExecutionAround(String pointCut, Object thisPoint, Object[] args) {
        return null;
    }
}
