/*
 * Lifecycle contract of init and cleanup. sInjector always resolves to String.class, because its
 * branch test is the constant TRUE.
 */
package com.alipay.security.mobile.module.bracelet.lib.service;

import com.alipay.android.hackbyte.ClassVerifier;

public interface IService {
    Class sInjector = initInjector();

    static Class initInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    void cleanup();

    boolean init();
}
