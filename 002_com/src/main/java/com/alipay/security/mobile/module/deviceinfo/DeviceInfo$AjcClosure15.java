/*
 * Proceed body for getSimSerialNumberFor's intercepted call: run ignores its arguments and reads
 * the SIM serial from the TelephonyManager stored in state[1].
 */
package com.alipay.security.mobile.module.deviceinfo;

import android.telephony.TelephonyManager;

import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInfo$AjcClosure15 extends AroundClosure {
    public DeviceInfo$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DeviceInfo.readSimSerialNumber((TelephonyManager) this.state[1]);
    }
}
