/*
 * Positive-button callback for a home page notice dialog whose single effect is dismissing the
 * dialog passed in at construction; the activity reference plays no part.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

/**
 *@ClassName:    HomeDialogDismissListener
 *@Description:  提示框确定按钮回调监听器，关闭提示框
 */

final class HomeDialogDismissListener implements AUNoticeDialog.OnClickPositiveListener {
    final AUNoticeDialog dialog;

    final TMLifeHomeActivity activity;
    
    HomeDialogDismissListener(TMLifeHomeActivity pactivity, AUNoticeDialog pdialog) {
        this.activity = pactivity;
        this.dialog = pdialog;
    }
    @Override
    public void onClick() {
        dialog.dismiss();
    }
}
