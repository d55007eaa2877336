/*
 * Positive-button handler for the update dialog. It finishes the owner's activity, then opens a
 * fixed web page through PassUtils.openH5Page with the flag set to true.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UpdateConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final UpdateDialogRunnable owner;

    UpdateConfirmListener(UpdateDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        owner.activity.finish();
        PassUtils.openH5Page("https://ds.example/?nojump=true&from=passapp", true);
    }
}
