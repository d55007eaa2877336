/*
 * The wearable authenticator: it asks the device's wearable pay channel to set up and to verify a
 * payment. This device has no such channel (no wearable maker's pay service is installed), so
 * set-up answers not supported and every verification is refused.
 */
package com.alipay.android.app.smartpays.wearable.impl;

import android.content.Context;

import com.alipay.android.app.smartpays.api.model.WearableRequest;
import com.alipay.android.app.smartpays.api.model.WearableResult;
import com.alipay.android.app.smartpays.log.LogTracer;

public class WearableAuthenticator {
    /** initHardwearpay's answer: no wearable pay channel on this device. */
    public static final int INIT_NOT_SUPPORTED = -1;

    public int initHardwearpay(Context context, String param) {
        LogTracer.getInstance().traceInfo("WearableAuthenticator::initHardwearpay", "no wearable pay channel");
        return INIT_NOT_SUPPORTED;
    }

    public WearableResult verifyNoPassword(Context context, WearableRequest request) {
        LogTracer.getInstance().traceInfo("WearableAuthenticator::verifyNoPassword", "no wearable pay channel");
        return new WearableResult(WearableResult.RESULT_REFUSED);
    }
}
