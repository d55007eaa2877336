/*
 * Click handler that closes the fingerprint dialog and ignores clicks once its dismissed flag is
 * set. Unlike the cancel handler, it leaves authentication and the activity running.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击关闭弹窗
 */
final class DialogClickListener implements OnClickListener {

    final FingerprintDialog dialog;

    DialogClickListener(FingerprintDialog fingerprintDialog) {
        dialog = fingerprintDialog;
    }

    @Override
    public final void onClick(View v) {
        if (!dialog.dismissed) {
            dialog.dismiss();
        }
    }
}
