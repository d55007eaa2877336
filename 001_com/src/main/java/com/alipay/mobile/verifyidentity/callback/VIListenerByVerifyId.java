/*
 * Callback for the verifyId-based start methods of VerifyIdentityService. It delivers the result
 * together with appId, bizType and bizId.
 */
package com.alipay.mobile.verifyidentity.callback;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

public interface VIListenerByVerifyId {

    Class sInjector = createInjector();

    /**
     * Always returns String.class, because the Boolean.TRUE branch is always taken.
     */
    static Class createInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    void onVerifyResult(String appId, String bizType, String bizId, VerifyIdentityResult verifyIdentityResult);
}
