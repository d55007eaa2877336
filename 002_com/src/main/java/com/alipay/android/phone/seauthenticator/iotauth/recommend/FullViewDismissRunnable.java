/*
 * Runnable that closes the full-screen dialog, calling onAutoDismiss first when the autoDismissed
 * flag is set.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import com.alipay.security.mobile.auth.AuthenticatorLOG;

/**
 * 弹窗自动dismiss
 *
 */
final class FullViewDismissRunnable implements Runnable {

    final FpFullViewDialog dialog;

    FullViewDismissRunnable(FpFullViewDialog fpFullViewDialog) {
        dialog = fpFullViewDialog;
    }

    @Override
    public final void run() {
        try {
            if (dialog.autoDismissed) {
                dialog.onAutoDismiss();
            }
            dialog.alertDialog.dismiss();
        } catch (Exception e) {
            AuthenticatorLOG.fpInfo(e.toString());
        }
    }
}
