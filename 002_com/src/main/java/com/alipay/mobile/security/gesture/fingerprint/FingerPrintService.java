/*
 * Public abstract entry point to fingerprint handling: binding an activity, cancel and release,
 * and registering callbacks. Instances come only from create, so callers see this type and not the
 * implementation.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;

public abstract class FingerPrintService {
    public abstract void bindActivity(BaseActivity activity);

    public abstract void cancel();

    public abstract void release();

    public abstract void setCallbacks(BooleanCallback booleanCallback, FingerprintListener fingerprintListener);

    public abstract void setDeviceCallback(BooleanCallback booleanCallback);

    public abstract void setResultListener(ResultListener resultListener);

    /**
     * Delegates to FingerPrintServiceImpl.getInstance with the same activity and bundle.
     */
    public static FingerPrintService create(BaseActivity activity, Bundle bundle) {
        return FingerPrintServiceImpl.getInstance(activity, bundle);
    }
}
