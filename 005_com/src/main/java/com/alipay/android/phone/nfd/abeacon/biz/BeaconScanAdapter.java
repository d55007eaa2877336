package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.api.BeaconScanListener;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.taobao.mteam.abeacon.found.listeners.BeaconScanCallback;

import java.util.List;

/**
 * Hands the results of scanBeacons or scanBeaconsByIDList (the listed beacons already left out)
 * to the caller's listener; its answer ends the scan or not.
 */
final class BeaconScanAdapter implements BeaconScanCallback {
    final String operation;
    final BeaconScanListener listener;

    BeaconScanAdapter(String operation, BeaconScanListener listener) {
        this.operation = operation;
        this.listener = listener;
    }

    @Override
    public boolean onBeaconsFound(List<BeaconInfo> beacons) {
        LogUtil.log(BeaconServiceImpl.TAG, operation + " found:" + beacons);
        return listener.didFoundBeacons(beacons);
    }

    @Override
    public boolean onScanFailed(Exception exception) {
        LogUtil.log(BeaconServiceImpl.TAG, operation + " fail:" + exception);
        return listener.foundBeaconsFail(exception);
    }
}
