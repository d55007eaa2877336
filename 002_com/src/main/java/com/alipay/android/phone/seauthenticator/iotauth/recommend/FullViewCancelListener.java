/*
 * Cancel listener for the full-screen dialog. If the dialog is not yet handled, it sends action 2
 * when confirmed, otherwise action 3 when not cancelled, and nothing in any other case.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * 全屏弹窗回调，cancel回调
 *
 */
final class FullViewCancelListener implements OnCancelListener {

    final FpFullViewDialog dialog;

    FullViewCancelListener(FpFullViewDialog fpFullViewDialog) {
        dialog = fpFullViewDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (!dialog.handled) {
            // A null listener skips both branches, so no action is reported.
            if (dialog.listener != null && dialog.confirmed) {
                dialog.listener.onAction(2);
            } else if (dialog.listener != null && !dialog.cancelled) {
                dialog.listener.onAction(3);
            }
        }
    }
}
