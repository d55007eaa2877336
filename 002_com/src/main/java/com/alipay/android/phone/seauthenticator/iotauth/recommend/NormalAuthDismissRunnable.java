/*
 * Runnable that dismisses the normal authentication dialog. It logs any exception instead of
 * rethrowing it, so a delayed or repeated dismissal cannot crash the thread that runs it.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import com.alipay.security.mobile.auth.AuthenticatorLOG;

/**
 * 弹窗自动dismiss
 *
 */
final class NormalAuthDismissRunnable implements Runnable {

    final FpNormalAuthDialog dialog;

    NormalAuthDismissRunnable(FpNormalAuthDialog fpNormalAuthDialog) {
        this.dialog = fpNormalAuthDialog;
    }

    @Override
    public final void run() {
        try {
            dialog.alertDialog.dismiss();
        } catch (Exception e) {
            AuthenticatorLOG.fpInfo(e.toString());
        }
    }
}
