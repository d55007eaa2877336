package com.lorrezo.android.o2oadapter.impl;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Has no members beyond a constructor that does nothing at run time.
 */
public class test_2 {

    public test_2() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
