/*
 * Exposes one static Class constant, which its constant-true branch always sets to String.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.adapter;

import com.alipay.android.hackbyte.ClassVerifier;

class O2oIntlSearchTipsAdapterInjector {
    public static final Class sInjector;

    // references ClassVerifier without ever loading it
    static {
        if (Boolean.TRUE) {
            sInjector = String.class;
        } else {
            sInjector = ClassVerifier.class;
        }
    }
}
