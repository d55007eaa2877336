/*
 * A public class with only a no-argument constructor and no state.
 */
package com.alipay.mobile.rome.pushservice.integration;

import com.alipay.android.hackbyte.ClassVerifier;

public class EmptyBase {
    public EmptyBase() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
