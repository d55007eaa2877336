package com.alipay.mobile.onsitepay.utils;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ClassHolder {

    Class STRING_CLASS = initStringClass();

    static Class initStringClass() {
        // Always String.class; the ClassVerifier branch is never taken.
        Class c = (true) ? String.class : ClassVerifier.class;
        return c;
    }

    void execute();
}
