/*
 * Factory that returns the auth service bound to a given peripheral. Each call builds a new
 * instance, so the caller manages its init and cleanup.
 */
package com.alipay.security.mobile.module.bracelet.lib.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.module.bracelet.lib.core.GattPeripheral;

public class AliServices {
    public AliServices() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static AliIAuthService newAuthService(final GattPeripheral peripheral) {
        return new AliAuthService(peripheral);
    }
}
