/*
 * Contract for a profile that exposes the auth service with init and cleanup. sInjector is set
 * once and always holds String.class, because its branch test is the constant TRUE.
 */
package com.alipay.security.mobile.module.bracelet.lib.profile;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.module.bracelet.lib.service.AliIAuthService;

public interface IAliAuthProfile {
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

    AliIAuthService getAuthService();

    boolean init();
}
