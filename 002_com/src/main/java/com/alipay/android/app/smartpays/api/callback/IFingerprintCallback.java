/*
 * The fingerprint pay callback: progress while the authentication runs, and its final result.
 */
package com.alipay.android.app.smartpays.api.callback;

import com.alipay.android.app.smartpays.api.model.FingerprintResult;

public interface IFingerprintCallback {
    void onCallBack(FingerprintResult result);

    void onProgressChanged(boolean finished, FingerprintResult result);
}
