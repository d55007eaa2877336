/*
 * Answers device-info queries by building a DeviceInfo from EnvUtil.getContext() on every call and
 * returning one field from it: client id, device id (read through getmDid), latitude or longitude.
 * Nothing is cached in this class, so any reuse across calls depends on DeviceInfo.createInstance.
 */
package com.alipay.mobile.common.netsdkextdepend.deviceinfo;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.netsdkextdepend.selfutil.EnvUtil;
import com.alipay.mobile.common.netsdkextdependapi.deviceinfo.DeviceInfoManagerAdapter;

public class DefaultDeviceInfoManager extends DeviceInfoManagerAdapter {
    @Override
    public String getClientId() {
        return DeviceInfo.createInstance(EnvUtil.getContext()).getClientId();
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo.createInstance(EnvUtil.getContext()).getmDid();
    }

    @Override
    public String getLatitude() {
        return DeviceInfo.createInstance(EnvUtil.getContext()).getLatitude();
    }

    @Override
    public String getLongitude() {
        return DeviceInfo.createInstance(EnvUtil.getContext()).getLongitude();
    }
}
