package com.alipay.mobile.alipassapp.biz.request;

import com.alipay.android.hackbyte.ClassVerifier;

public final class PassTextHolder {

    /**
     * Starts null and is only set by whoever holds the instance.
     */
    public String text;
    
    public PassTextHolder() {
        text = null;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
