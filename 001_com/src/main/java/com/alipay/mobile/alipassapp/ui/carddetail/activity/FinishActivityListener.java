/*
 * Finishes the card preview activity when the positive button of a notice dialog is pressed. It
 * acts the same as CloseActivityListener and sets no result.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class FinishActivityListener implements APNoticePopDialog.OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;

    FinishActivityListener(KbCardPreviewDetailActivity kbCardPreviewDetailActivity) {
        this.activity = kbCardPreviewDetailActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}
