/*
 * Positive-button handler that simply finishes the card preview activity when the dialog is
 * confirmed.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class FinishConfirmListener implements OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;

    FinishConfirmListener(KbCardPreviewDetailActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick() {
        this.activity.finish();
    }
}
