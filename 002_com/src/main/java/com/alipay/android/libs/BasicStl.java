/*
 * Declares only a public TAG string and a no-argument constructor; it has no other behaviour.
 */
package com.alipay.android.libs;

import com.alipay.android.hackbyte.ClassVerifier;

public class BasicStl {

    public static final String TAG = "BasicStl";

    public BasicStl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
