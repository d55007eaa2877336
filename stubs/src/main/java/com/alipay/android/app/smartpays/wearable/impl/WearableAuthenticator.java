/*
 * Stand-in for the hardware pay module's wearable authenticator (the wearable makers' pay
 * channel is not here). No wearable is ever paired: initialisation answers not supported and
 * every verification is refused.
 */
package com.alipay.android.app.smartpays.wearable.impl;

import android.content.Context;

import com.alipay.android.app.smartpays.api.model.WearableRequest;
import com.alipay.android.app.smartpays.api.model.WearableResult;

public class WearableAuthenticator {
    /** initHardwearpay's answer: no wearable pay channel on this device. */
    public static final int INIT_NOT_SUPPORTED = -1;

    public int initHardwearpay(Context context, String param) {
        return INIT_NOT_SUPPORTED;
    }

    public WearableResult verifyNoPassword(Context context, WearableRequest request) {
        return new WearableResult(WearableResult.RESULT_REFUSED);
    }
}
