/*
 * Callback for token-based verification. It returns the caller's bizId and bizCode with the
 * result, so the result can be matched to its request.
 */
package com.alipay.mobile.verifyidentity.callback;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

public interface VerifyIdentityListener {

    Class sInjector = createInjector();

    /**
     * Always yields String.class, because the Boolean.TRUE branch is always taken.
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

    /**
     * 回调验证结果
     *
     * @param bizId      入参中的bizId，作为唯一标识
     * @param bizCode    入参中的bizCode，作为唯一标识
     * @param verifyIdentityResult    VerifyIdentityResult封装类
     */
    void onVerifyResult(String bizId, String bizCode, VerifyIdentityResult
            verifyIdentityResult);
}
