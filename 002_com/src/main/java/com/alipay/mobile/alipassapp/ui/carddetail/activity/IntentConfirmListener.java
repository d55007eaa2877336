/*
 * Positive-button handler that, on confirmation, passes the Intent captured at construction to the
 * shared IntentDispatcher, so navigation happens only after the user agrees.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.content.Intent;

import com.alipay.mobile.alipassapp.ui.common.IntentDispatcher;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class IntentConfirmListener implements OnClickPositiveListener {
    final Intent intent;
    final KbCardPreviewDetailActivity activity;

    IntentConfirmListener(KbCardPreviewDetailActivity activity2, Intent intent2) {
        this.activity = activity2;
        this.intent = intent2;
    }

    public final void onClick() {
        IntentDispatcher.getInstance().dispatch(this.intent);
    }
}
