/*
 * Click handler for the full-screen dialog's close button. It reports action 1 only when a
 * listener exists and the clicked flag is false. In either case it then calls the dialog's close
 * handler and dismisses the dialog.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 全屏弹窗回调，关闭按钮点击回调
 *
 */
final class FullViewCloseListener implements OnClickListener {

    final FpFullViewDialog dialog;

    FullViewCloseListener(FpFullViewDialog fpFullViewDialog) {
        dialog = fpFullViewDialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null && !dialog.clicked) {
            dialog.listener.onAction(1);
        }
        dialog.onCloseButtonClicked();
        dialog.alertDialog.dismiss();
    }
}
