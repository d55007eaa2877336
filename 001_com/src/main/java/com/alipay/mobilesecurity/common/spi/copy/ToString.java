/*
 * An empty base class with only a constructor; it declares no toString override, and AuthOption
 * extends it.
 */
package com.alipay.mobilesecurity.common.spi.copy;

import com.alipay.android.hackbyte.ClassVerifier;

public class ToString {

    public ToString() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }

}
