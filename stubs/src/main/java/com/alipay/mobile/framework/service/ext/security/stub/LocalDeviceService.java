/*
 * Stand-in for the sign-in service's DeviceService: the server that registers this device and
 * hands out its terminal ids (tid) and client key is not reached here, so those stay null. What
 * the device tells about itself, its phone ids (IMEI, IMSI), is read through the project's
 * DeviceInfo from the Android telephony service. MetaInfo beside it declares it under the
 * DeviceService interface.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.bean.DeviceInfoBean;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;

public class LocalDeviceService extends DeviceService {

    /** The device's phone ids; no tid or key, as the device was never certified. */
    @Override
    public MspDeviceInfoBean queryCertification() {
        MspDeviceInfoBean bean = new MspDeviceInfoBean();
        DeviceInfo deviceInfo = getDeviceInfo();
        if (deviceInfo != null) {
            bean.setImei(deviceInfo.getImei());
            bean.setImsi(deviceInfo.getImsi());
        }
        return bean;
    }

    /** No wallet tid was ever registered. */
    @Override
    public DeviceInfoBean queryDeviceInfo() {
        return new DeviceInfoBean();
    }

    private DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        if (deviceInfo == null && getMicroApplicationContext() != null) {
            Context context = getMicroApplicationContext().getApplicationContext();
            if (context != null) {
                deviceInfo = DeviceInfo.createInstance(context);
            }
        }
        return deviceInfo;
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
