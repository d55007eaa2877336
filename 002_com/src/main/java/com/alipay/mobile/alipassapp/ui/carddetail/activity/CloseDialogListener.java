/*
 * Positive-button handler that closes the card preview activity; PassInfoResultHandler attaches it
 * to the non-cancelable notice shown for result code 1902.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class CloseDialogListener implements OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;

    CloseDialogListener(KbCardPreviewDetailActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick() {
        this.activity.finish();
    }
}
