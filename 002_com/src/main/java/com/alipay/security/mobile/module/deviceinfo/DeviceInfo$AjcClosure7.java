/*
 * Proceed body for getDualImei's slot-1 read when the property is non-blank but splits into no
 * values.
 */
package com.alipay.security.mobile.module.deviceinfo;

import android.telephony.TelephonyManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DeviceInfo$AjcClosure7 extends AroundClosure {
    public DeviceInfo$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Takes the TelephonyManager from state[1] and unboxes the slot number from state[2]; the
        // run arguments are ignored.
        return DeviceInfo.readSlotDeviceId((TelephonyManager) state[1], Conversions.intValue(state[2]));
    }
}
