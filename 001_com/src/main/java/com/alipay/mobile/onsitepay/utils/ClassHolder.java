/*
 * Holds STRING_CLASS, which initStringClass always sets to String.class, and declares one
 * execute() callback.
 */
package com.alipay.mobile.onsitepay.utils;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ClassHolder {

    Class STRING_CLASS = initStringClass();

    static Class initStringClass() {
        return (true) ? String.class : ClassVerifier.class;
    }

    void execute();
}
