package com.alipay.android.app.ui.quickpay.uielement;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The fingerprint password element of a pay window: what the fingerprint service's answer carries
 * (the signed data, the vendor, the protocol, the device id, the fingerprint flag), the listener
 * told of a failure, and the dialog shown while the fingerprint is checked.
 */
public class UIFingerPwd {
    Activity activity;
    OnErrorListener errorListener;
    String fpData;
    String vendor;
    String protocolVersion;
    String protocolType;
    String deviceId;
    String fingerprintFlag;
    private ProgressDialog fpDialog;

    /** The check is over: its dialog closes. */
    void exitSvc() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fpDialog != null) {
                    if (fpDialog.isShowing()) {
                        fpDialog.dismiss();
                    }
                    fpDialog = null;
                }
            }
        });
    }

    /** Shows the dialog of a running check; called on the UI thread. */
    void showFpDialog() {
        if (activity == null || activity.isFinishing() || fpDialog != null) {
            return;
        }
        fpDialog = new ProgressDialog(activity);
        fpDialog.setCancelable(false);
        fpDialog.show();
    }

    /** Told the message of a failed fingerprint check. */
    public interface OnErrorListener {
        void onError(String message);
    }
}
