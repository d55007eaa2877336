/*
 * Runnable that builds the fingerprint dialog when it is posted. It passes the host activity, the
 * tip text and the dialog's own authenticator to createDialog.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.app.Activity;

/**
 * 弹窗主界面
 */
final class DialogShowRunnable implements Runnable {

    final FingerprintDialog dialog;
    final Activity activity;
    /**
     * Tip text, handed to createDialog unchanged.
     */
    final String authMsg;
    
    DialogShowRunnable(FingerprintDialog fingerprintDialog, Activity contextActivity,
                String tips) {
        dialog = fingerprintDialog;
        activity = contextActivity;
        authMsg = tips;
    }

    @Override
    public final void run() {
        dialog.createDialog(activity, authMsg, dialog.authenticator);
    }
}
