/*
 * Base for callbacks that wrap another fingerprint callback and add start and finish hooks around
 * it. The subclass's onStart runs in the constructor, and onFinish runs after the final result has
 * been delivered. Progress events reach the wrapped callback only if one was given.
 */
package com.alipay.android.app.smartpays.fingerprint.callback;

import android.content.Context;

import com.alipay.android.app.smartpays.api.callback.IFingerprintCallback;
import com.alipay.android.app.smartpays.api.model.FingerprintResult;

/**
 * Fingerprint proxy callback
 */
public abstract class FingerprintProxyCallback implements IFingerprintCallback {
    protected IFingerprintCallback mCallback;
    protected Context mContext;

    public FingerprintProxyCallback(Context context, IFingerprintCallback callback) {
        mContext = context.getApplicationContext();
        mCallback = callback;
        // Runs from the constructor, so a subclass's own field initializers have not run yet when
        // onStart executes.
        onStart();
    }

    protected abstract void onFinish();

    protected abstract void onStart();

    
    /**
     * The final result is first reported as finished progress, then delivered as the result;
     * onFinish runs even without a wrapped callback.
     */
    public void onCallBack(FingerprintResult result) {
        onProgressChanged(true, result);
        if (mCallback != null) {
            mCallback.onCallBack(result);
        }
        onFinish();
    }

    
    public void onProgressChanged(boolean finished, FingerprintResult result) {
        if (mCallback != null) {
            mCallback.onProgressChanged(finished, result);
        }
    }
}
