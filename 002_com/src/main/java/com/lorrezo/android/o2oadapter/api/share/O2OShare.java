/*
 * Abstract share adapter whose shared instance is created lazily through O2OAdapterManager from
 * the registered implementation name.
 */
package com.lorrezo.android.o2oadapter.api.share;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.o2oadapter.api.O2OAdapterManager;
import com.lorrezo.android.o2oadapter.api.utils.O2OUtils;

/**
 * 分享服务
 */
public abstract class O2OShare implements IShare {
    private static O2OShare sO2OShare = null;

    public O2OShare() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static O2OShare getInstance()
    {
        // The lock taken is O2OUtils.class, the same one O2OUtils.getInstance holds, so calls to
        // the two getters wait on each other; a failed creation leaves null and the next call
        // retries.
        synchronized(O2OUtils.class) {
            if (sO2OShare == null) {
                sO2OShare = (O2OShare) O2OAdapterManager.newInstance(O2OShare.class, sO2OShare);
            }
            return sO2OShare;
        }
    }
}
