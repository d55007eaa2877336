/*
 * Proceed body for getSubscriberIdFor's intercepted call: run ignores its arguments and reads the
 * subscriber ID from the TelephonyManager stored in state[1].
 */
package com.alipay.security.mobile.module.deviceinfo;

import android.telephony.TelephonyManager;

import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInfo$AjcClosure13 extends AroundClosure {
    public DeviceInfo$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DeviceInfo.readSubscriberId((TelephonyManager) this.state[1]);
    }
}
