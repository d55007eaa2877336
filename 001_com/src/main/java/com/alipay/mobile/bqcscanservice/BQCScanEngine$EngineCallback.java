package com.alipay.mobile.bqcscanservice;

import com.alipay.android.hackbyte.ClassVerifier;

public interface BQCScanEngine$EngineCallback {
    /**
     * Interface fields are implicitly static final, so this runs once when the interface
     * initializes.
     */
    Class sInjector = initInjector();

    // Always yields String.class; the other branch only keeps a reference to ClassVerifier.
    static Class initInjector() {
        Class injectorClass;
        if (Boolean.TRUE) {
            injectorClass = String.class;
        } else {
            injectorClass = ClassVerifier.class;
        }
        return injectorClass;
    }
}
