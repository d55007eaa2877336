/*
 * On the positive button of an error dialog, finishes the activity with RESULT_OK and an intent
 * whose boolean extra "error" is true. The caller therefore sees a normal completion but can read
 * the flag to tell that this exit came from an error dialog.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ResultErrorClickListener implements APNoticePopDialog.OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;

    ResultErrorClickListener(KbCardPreviewDetailActivity kbCardPreviewDetailActivity) {
        this.activity = kbCardPreviewDetailActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick() {
        Intent intent = new Intent();
        intent.putExtra("error", true);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
