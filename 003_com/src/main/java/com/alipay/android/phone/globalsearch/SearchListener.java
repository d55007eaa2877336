package com.alipay.android.phone.globalsearch;

import com.alipay.android.hackbyte.ClassVerifier;

public interface SearchListener {
    /**
     * TYPE is always String.class, set when the interface initializes.
     */
    public static final Class TYPE = initType();

    void onResult(String result);

    // Always String; the other branch only keeps a reference to ClassVerifier.
    static Class initType() {
        if (Boolean.TRUE) {
            return String.class;
        }
        return ClassVerifier.class;
    }
}
