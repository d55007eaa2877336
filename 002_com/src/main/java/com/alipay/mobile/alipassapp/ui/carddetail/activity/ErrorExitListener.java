/*
 * Positive-button handler that closes the preview activity with RESULT_OK plus an "error" extra
 * set to true, so the caller tells this exit apart from a normal one by reading that extra.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.app.Activity;
import android.content.Intent;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ErrorExitListener implements OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;

    ErrorExitListener(KbCardPreviewDetailActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick() {
        Intent intent = new Intent();
        intent.putExtra("error", true);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
