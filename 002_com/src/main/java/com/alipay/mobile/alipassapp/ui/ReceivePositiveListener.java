/*
 * Positive-button handler that starts receiving by calling doReceive(true), the path taken once
 * the user accepts the dialog.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ReceivePositiveListener implements APNoticePopDialog.OnClickPositiveListener {

    ReceivePositiveListener(GetPresentActivityF activity) {
        this.activity = activity;
    }

    final GetPresentActivityF activity;

    public final void onClick() {
        this.activity.doReceive(true);
    }
}
