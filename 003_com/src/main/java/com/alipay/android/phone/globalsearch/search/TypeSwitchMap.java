/*
 * Holds stringClass, which is set once in the static initializer; because the condition is
 * Boolean.TRUE, it is always String.class.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;

final class TypeSwitchMap {

    public static final Class stringClass;

    static {
        Class type;
        if (Boolean.TRUE) {
            type = String.class;
        } else {
            type = ClassVerifier.class;
        }
        stringClass = type;
    }
}
