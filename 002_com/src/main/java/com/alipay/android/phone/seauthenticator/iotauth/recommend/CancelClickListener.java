/*
 * Click handler for the fingerprint dialog's cancel control. A click while the dialog is still
 * open stops any running authentication, closes the dialog and finishes the host activity.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.security.mobile.auth.IAuthenticator;

/**
 * 点击取消
 */
final class CancelClickListener implements OnClickListener {

    final Activity activity;
    final FingerprintDialog dialog;
    final IAuthenticator authenticator;

    CancelClickListener(FingerprintDialog fingerprintDialog, IAuthenticator authenticator, Activity contextActivity) {
        dialog = fingerprintDialog;
        this.authenticator = authenticator;
        activity = contextActivity;
    }

    @Override
    public final void onClick(View v) {
        // The dismissed flag makes any click after the dialog has closed do nothing.
        if (!dialog.dismissed) {
            // When the authenticator is null, only the cancel call is skipped.
            if (authenticator != null) {
                authenticator.cancel();
            }
            dialog.dismiss();
            activity.finish();
        }
    }

}
