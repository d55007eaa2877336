/*
 * Entry point for wearable payment that holds the application context and one authenticator. Each
 * call is logged and then passed straight to the authenticator together with that context.
 */
package com.alipay.android.app.smartpays.api;

import android.content.Context;

import com.alipay.android.app.smartpays.api.model.WearableRequest;
import com.alipay.android.app.smartpays.api.model.WearableResult;
import com.alipay.android.app.smartpays.log.LogTracer;
import com.alipay.android.app.smartpays.wearable.impl.WearableAuthenticator;

public class WearableMananger {
    private Context mContext;
    private WearableAuthenticator mAuthenticator;

    public WearableMananger(Context context) {
        // The application context is kept rather than the one passed in, so the instance does not
        // hold a shorter-lived context such as an activity.
        this.mContext = context.getApplicationContext();
        this.mAuthenticator = new WearableAuthenticator();
    }

    public int initHardwarePay(String msntication) {
        LogTracer.getInstance().traceInfo("WearableMananger::initHardwarePay", "");
        return this.mAuthenticator.initHardwearpay(this.mContext, msntication);
    }

    public WearableResult verifyNoPassword(WearableRequest request) {
        LogTracer.getInstance().traceInfo("WearableMananger::verifyNoPassword", "");
        return mAuthenticator.verifyNoPassword(this.mContext, request);
    }
}
