/*
 * Holds one class reference set in a static initializer; Boolean.TRUE unboxes to true, so
 * sInjector is always String.class.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$1 {
    public static final Class sInjector;

    static {
        if (Boolean.TRUE) {
            sInjector = String.class;
        } else {
            sInjector = ClassVerifier.class;
        }
    }
}
