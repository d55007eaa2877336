/*
 * Negative-button handler for a notice dialog; pressing it finishes the GetPresentActivityF it was
 * built with.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class FinishNegativeListener implements APNoticePopDialog.OnClickNegativeListener {

    FinishNegativeListener(GetPresentActivityF activity) {
        this.activity = activity;
    }

    final GetPresentActivityF activity;

    public final void onClick() {
        this.activity.finish();
    }
}
