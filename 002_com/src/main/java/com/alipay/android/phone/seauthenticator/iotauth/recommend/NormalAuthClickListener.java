/*
 * Click handler for the normal authentication dialog. It reports action 1 when a listener is set,
 * then dismisses the dialog whether or not a listener exists.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 普通弹窗点击回调
 *
 */
final class NormalAuthClickListener implements OnClickListener {

    final FpNormalAuthDialog dialog;

    NormalAuthClickListener(FpNormalAuthDialog fpNormalAuthDialog) {
        dialog = fpNormalAuthDialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onAction(1);
        }
        dialog.alertDialog.dismiss();
    }
}
