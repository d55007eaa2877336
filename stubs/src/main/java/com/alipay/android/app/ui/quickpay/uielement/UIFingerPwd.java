/*
 * Stand-in for the pay engine's fingerprint password element (the engine's pay windows and the
 * phone's fingerprint pay channel are not rebuilt). It holds what the fingerprint service's answer
 * carries (the signed data, the vendor, the protocol, the device id, the fingerprint flag) and the
 * listener that is told of a failure. No fingerprint service is bound, so there is none to leave
 * and no fingerprint dialog to show.
 */
package com.alipay.android.app.ui.quickpay.uielement;

import android.app.Activity;

public class UIFingerPwd {
    Activity activity;
    OnErrorListener errorListener;
    String fpData;
    String vendor;
    String protocolVersion;
    String protocolType;
    String deviceId;
    String fingerprintFlag;

    /** No fingerprint service is bound here. */
    void exitSvc() {
    }

    /** No fingerprint channel here, so no dialog is shown. */
    void showFpDialog() {
    }

    /** Told the message of a failed fingerprint check. */
    public interface OnErrorListener {
        void onError(String message);
    }
}
