/*
 * Holds one Class constant fixed at class load; the initializer tests Boolean.TRUE, so type is set
 * to String.class.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.android.hackbyte.ClassVerifier;

final class ScanModeSwitchMap {

    public static final Class type;

    static {
        Class verifierType;
        if (Boolean.TRUE) {
            verifierType = String.class;
        } else {
            verifierType = ClassVerifier.class;
        }
        type = verifierType;
    }
}
