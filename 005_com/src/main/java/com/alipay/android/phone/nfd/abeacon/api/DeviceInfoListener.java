package com.alipay.android.phone.nfd.abeacon.api;

import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;

/**
 * beacon 信息读取结果监听接口
 *
 * @see BeaconService readBeaconsInfo
 */
public interface DeviceInfoListener {
    /**
     * 读到的beacon信息
     *
     * @param beaconInfo 可能的ibeaconID
     */
    boolean onDeviceInfoReaded(BeaconInfo beaconInfo);

    /**
     * @param exception 抛出的异常
     * @return 若返回为true，取消扫描，false，继续扫描
     */
    boolean onDeviceInfoFail(Exception exception);
}
