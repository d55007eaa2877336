/*
 * Abstract business adapter whose one shared instance is created lazily through O2OAdapterManager
 * from the registered implementation name.
 */
package com.lorrezo.android.o2oadapter.api.biz;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.o2oadapter.api.O2OAdapterManager;

/**
 * 业务相关服务
 */
public abstract class O2OBizAdapterService implements IBiz{
    private static O2OBizAdapterService sO2OBizAdapterService = null;

    public O2OBizAdapterService() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static O2OBizAdapterService getInstance()
    {
        // Checking and creating under the class lock means concurrent first calls build one
        // instance; if creation fails the field stays null, so callers get null and the next call
        // retries.
        synchronized(O2OBizAdapterService.class) {
            if (sO2OBizAdapterService == null) {
                sO2OBizAdapterService = (O2OBizAdapterService) O2OAdapterManager.newInstance(O2OBizAdapterService.class, sO2OBizAdapterService);
            }
            return sO2OBizAdapterService;
        }
    }
}
