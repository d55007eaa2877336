package com.alipay.mobile.common.netsdkextdependapi.deviceinfo;

/**
 * What the network SDK asks of the app about the device: its client and device ids and its last
 * known coordinates. The app supplies a subclass.
 */
public abstract class DeviceInfoManagerAdapter {

    public abstract String getClientId();

    public abstract String getDeviceId();

    public abstract String getLatitude();

    public abstract String getLongitude();
}
