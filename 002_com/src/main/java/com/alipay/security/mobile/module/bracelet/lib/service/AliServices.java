/*
 * Factory that builds a new AliAuthService bound to the given peripheral on each call.
 */
package com.alipay.security.mobile.module.bracelet.lib.service;

import com.alipay.security.mobile.module.bracelet.lib.core.GattPeripheral;

public class AliServices {
    public static AliIAuthService newAuthService(GattPeripheral peripheral) {
        return new AliAuthService(peripheral);
    }
}
