/*
 * Closes the card preview activity when the positive button of a notice dialog is pressed. It sets
 * no result before finishing, so the caller sees whatever result the activity already had.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class CloseActivityListener implements APNoticePopDialog.OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;

    CloseActivityListener(KbCardPreviewDetailActivity kbCardPreviewDetailActivity) {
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
