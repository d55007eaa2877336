/*
 * Cancel listener for the fingerprint dialog that does nothing, so cancelling the dialog adds no
 * work beyond the dialog's own behaviour.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * 空的cancel监听
 */
final class EmptyCancelListener implements OnCancelListener {

    final FingerprintDialog dialog;
    
    EmptyCancelListener(FingerprintDialog fingerprintDialog) {
        dialog = fingerprintDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // nothing
    }

}
