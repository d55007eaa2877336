/*
 * Confirm-button callback for a notice dialog on the home page; clicking it only dismisses the
 * dialog it was built with, and the stored activity is not touched.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

/**
 *@ClassName:    HomeDialogCloseListener
 *@Description:  提示框确定按钮回调监听器，关闭提示框
 */

final class HomeDialogCloseListener implements AUNoticeDialog.OnClickPositiveListener {
    final AUNoticeDialog dialog;

    final TMLifeHomeActivity activity;
    
    HomeDialogCloseListener(TMLifeHomeActivity pactivity, AUNoticeDialog pdialog) {
        this.activity = pactivity;
        this.dialog = pdialog;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
    }
}
