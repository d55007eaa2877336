package com.alipay.giftprod.common.service.facade.util;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * The Class ToString.
 */
public class ToString {

    /**
     * The condition is always false, so this constructor does nothing at run time.
     */
    public ToString() {
        // Reference to ClassVerifier that never runs
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
