package com.alipay.mobile.common.transportext;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Process-wide handle of the transportext bundle. A receiver woken by the system (such as the amnet
 * alarm timer) calls instance().nop() first, so the bundle's classes are loaded in that process
 * before its own work runs.
 */
public class Transport {
    private static Transport sInstance;

    private Transport() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Created on first use; later calls return the same object.
     */
    public static synchronized Transport instance() {
        if (sInstance == null) {
            sInstance = new Transport();
        }
        return sInstance;
    }

    /**
     * Does nothing. Reaching it means instance() ran, which is all the callers need.
     */
    public void nop() {
    }
}
