/*
 * Holds one static Class constant; Boolean.TRUE unboxes to true, so the static block always sets
 * sInjector to String.class.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;

class DataProviderInjector {
    public static final Class sInjector;

    static {
        Class injector;
        if (Boolean.TRUE) {
            injector = String.class;
        } else {
            injector = ClassVerifier.class;
        }
        sInjector = injector;
    }
}
