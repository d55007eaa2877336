/*
 * Click handler for the full-screen dialog's action button. It reports action 1 if a listener is
 * set, then calls the dialog's own button handler, then dismisses the dialog.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 全屏弹窗回调，点击或关闭按钮动作
 *
 */
final class FullViewClickListener implements OnClickListener {

    final FpFullViewDialog dialog;

    FullViewClickListener(FpFullViewDialog fpFullViewDialog) {
        dialog = fpFullViewDialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onAction(1);
        }
        dialog.onActionButtonClicked();
        dialog.alertDialog.dismiss();
    }
}
