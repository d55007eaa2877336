/*
 * Negative-button listener for a notice dialog on the detail screen. Its onClick body is empty, so
 * pressing that button runs no code of this screen.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class BaseDetailNegativeListener implements AUNoticeDialog.OnClickNegativeListener {
    final BaseDetailActivity activity;

    BaseDetailNegativeListener(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener
    public final void onClick() {
    }
}
