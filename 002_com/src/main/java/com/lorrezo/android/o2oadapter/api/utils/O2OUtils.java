/*
 * Abstract utilities adapter whose shared instance is created lazily through O2OAdapterManager
 * from the registered implementation name.
 */
package com.lorrezo.android.o2oadapter.api.utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.o2oadapter.api.O2OAdapterManager;

public abstract class O2OUtils implements  IUtils {
    private static O2OUtils sO2OUtils = null;

    public O2OUtils() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static O2OUtils getInstance()
    {
        // The whole check-and-create runs under this class lock, which O2OShare.getInstance also
        // takes; if creation fails the field stays null and the next call retries.
        synchronized(O2OUtils.class) {
            if (sO2OUtils == null) {
                sO2OUtils = (O2OUtils) O2OAdapterManager.newInstance(O2OUtils.class, sO2OUtils);
            }
            return sO2OUtils;
        }
    }

}
