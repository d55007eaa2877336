package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.api.BeaconScanListener;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.taobao.mteam.abeacon.found.listeners.BeaconScanCallback;

import java.util.List;

/**
 * Hands the results of scanBeaconsByIDList (the listed beacons already left out) to the caller's
 * listener; its answer ends the scan or not.
 */
final class IdListScanAdapter implements BeaconScanCallback {
    final BeaconServiceImpl service;
    final BeaconScanListener listener;

    IdListScanAdapter(BeaconServiceImpl service, BeaconScanListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public boolean onBeaconsFound(List<BeaconInfo> beacons) {
        LogUtil.log("BeaconServiceImpl", "scanBeaconsByIDList found:" + beacons);
        return listener.didFoundBeacons(beacons);
    }

    @Override
    public boolean onScanFailed(Exception exception) {
        LogUtil.log("BeaconServiceImpl", "scanBeaconsByIDList fail:" + exception);
        return listener.foundBeaconsFail(exception);
    }
}
