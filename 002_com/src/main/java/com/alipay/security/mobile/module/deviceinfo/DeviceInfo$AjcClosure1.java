/*
 * Lets the aspect proceed with readImei's intercepted device-ID call: run ignores its arguments
 * and calls DeviceInfo.readDeviceId on the TelephonyManager held in state[1].
 */
package com.alipay.security.mobile.module.deviceinfo;

import android.telephony.TelephonyManager;

import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInfo$AjcClosure1 extends AroundClosure {
    public DeviceInfo$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DeviceInfo.readDeviceId((TelephonyManager) this.state[1]);
    }
}
