/*
 * Registers the FALC-RES business with the mPaaS sync service and attaches the shared
 * FalconSyncCallback to it, so FALC-RES messages reach that callback; being a Runnable, it can be
 * handed to a task runner.
 */
package com.alipay.android.phone.falcon.service.sync;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;

public class FalconSyncStarter implements Runnable {
    public static final String TAG = FalconSyncStarter.class.getSimpleName();

    public FalconSyncStarter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        SyncMpaasApi.getInstance().registerBiz("FALC-RES");
        SyncMpaasApi.getInstance().registerBizCallback("FALC-RES", FalconSyncCallback.getInstance());
        LoggerFactory.getTraceLogger().error(TAG, "registerBiz and registerBizCallback");
    }
}
