/*
 * Positive-button handler for the dialog shown by showGotoWebDialog in
 * KbCardPreviewDetailActivity. A tap hands the prepared intent, whose "more" extra carries the
 * page URL, to IntentLauncher.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.content.Intent;

import com.alipay.mobile.alipassapp.ui.common.IntentLauncher;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class OpenIntentClickListener implements APNoticePopDialog.OnClickPositiveListener {

    final KbCardPreviewDetailActivity activity;
    final Intent intent;

    OpenIntentClickListener(KbCardPreviewDetailActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick() {
        IntentLauncher.getInstance().launch(intent);
    }
}
