package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.api.DeviceInfoListener;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;

/**
 * Hands the outcome of readBeaconsInfo to the caller's listener; its answer ends the read or not.
 * Without a listener the read ends at the first answer.
 */
final class DeviceInfoCallback implements DeviceInfoListener {
    final DeviceInfoListener listener;

    DeviceInfoCallback(DeviceInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDeviceInfoReaded(BeaconInfo beaconInfo) {
        LogUtil.log(BeaconServiceImpl.TAG, "onDeviceInfoReaded:" + beaconInfo);
        return listener == null || listener.onDeviceInfoReaded(beaconInfo);
    }

    @Override
    public boolean onDeviceInfoFail(Exception exception) {
        LogUtil.log(BeaconServiceImpl.TAG, "onDeviceInfoFail:" + exception);
        return listener == null || listener.onDeviceInfoFail(exception);
    }
}
