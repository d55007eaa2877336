package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.taobao.mteam.abeacon.found.listeners.BeaconScanCallback;

import java.util.List;

/**
 * The sniffer's scan callback: notes the beacons heard, reports the unmatched ones to the server,
 * and lets the checker thread refresh the matched services. It never ends the scan itself.
 */
final class ScanResultCallback implements BeaconScanCallback {
    final BeaconSnifferServiceImpl impl;
    private final Runnable updateTask;

    ScanResultCallback(final BeaconSnifferServiceImpl impl) {
        this.impl = impl;
        this.updateTask = new Runnable() {
            @Override
            public void run() {
                BeaconSnifferServiceImpl.tryUpdateMatchedService(impl);
            }
        };
    }

    @Override
    public boolean onBeaconsFound(List<BeaconInfo> beacons) {
        if (!impl.scanning) {
            return false;
        }
        List<BeaconInfo> toMatch = impl.deviceServiceManager.onBeaconsFound(beacons);
        if (!toMatch.isEmpty()) {
            BeaconSnifferServiceImpl.matchBeaconServiceFromRpc(impl, toMatch);
        }
        if (BeaconSnifferServiceImpl.workerHandler != null) {
            BeaconSnifferServiceImpl.workerHandler.post(updateTask);
        }
        return false;
    }

    @Override
    public boolean onScanFailed(Exception exception) {
        LogUtil.log(BeaconSnifferServiceImpl.logTag, "scan failed:" + exception);
        return false;
    }
}
