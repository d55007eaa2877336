/*
 * Dismiss listener for the full-screen dialog, applying the same rule as its cancel listener:
 * nothing once handled, action 2 when confirmed, otherwise action 3 unless cancelled.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

/**
 * 全屏弹窗回调，dimiss回调
 *
 */
final class FullViewDismissListener implements OnDismissListener {

    final FpFullViewDialog dialog;

    FullViewDismissListener(FpFullViewDialog fpFullViewDialog) {
        dialog = fpFullViewDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!dialog.handled) {
            if (dialog.listener != null && dialog.confirmed) {
                // Example: with handled, confirmed and cancelled all false, action 3 is sent; with
                // cancelled true instead, nothing is sent.
                dialog.listener.onAction(2);
            } else if (dialog.listener != null && !dialog.cancelled) {
                dialog.listener.onAction(3);
            }
        }
    }
}
