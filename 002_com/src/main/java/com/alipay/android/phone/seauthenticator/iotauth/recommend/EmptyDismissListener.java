/*
 * Dismiss listener for the fingerprint dialog that does nothing, so dismissing the dialog adds no
 * work beyond the dialog's own behaviour.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

/**
 * 空的dismiss监听
 */
final class EmptyDismissListener implements OnDismissListener {

    final FingerprintDialog dialog;

    EmptyDismissListener(FingerprintDialog fingerprintDialog) {
        dialog = fingerprintDialog;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // nothing
    }
}
