/*
 * Its constructor references ClassVerifier only inside a branch that never runs.
 */
package com.lorrezo.android.o2oadapter.alipayimpl;

import com.alipay.android.hackbyte.ClassVerifier;

public class AlipayTest {
    public AlipayTest() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
