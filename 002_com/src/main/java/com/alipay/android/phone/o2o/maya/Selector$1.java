/*
 * Holds one public static Class field, assigned once when the class is first initialized.
 */
package com.alipay.android.phone.o2o.maya;

import com.alipay.android.hackbyte.ClassVerifier;

class Selector$1 {
    // 类校验占位，运行时总为String.class
    public static final Class sInjector;

    static {
        sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
    }
}
