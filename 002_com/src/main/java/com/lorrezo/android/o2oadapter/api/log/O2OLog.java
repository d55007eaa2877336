/*
 * Abstract logging adapter whose shared instance is created lazily through O2OAdapterManager from
 * the registered O2OLogImpl name.
 */
package com.lorrezo.android.o2oadapter.api.log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.o2oadapter.api.O2OAdapterManager;

/**
 * 日志组件
 */
public abstract class O2OLog implements  ILog{
    private static volatile O2OLog sO2OLog = null;

    public O2OLog() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static O2OLog getInstance()
    {
        // The volatile field lets later calls skip the lock, and the inner check stops two first
        // callers from both creating one. A failed creation leaves null, so the next call retries.
        if (sO2OLog == null) {
            synchronized (O2OLog.class) {
                if (sO2OLog == null) {
                    sO2OLog = (O2OLog) O2OAdapterManager.newInstance(O2OLog.class, sO2OLog);
                }
            }
        }
        return sO2OLog;
    }
}
