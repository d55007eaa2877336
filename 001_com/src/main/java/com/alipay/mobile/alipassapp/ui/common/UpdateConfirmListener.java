/*
 * Update-button handler for the update prompt: it finishes the prompting activity, then opens the
 * fixed download page through PassUtils.openWebPage.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UpdateConfirmListener implements APNoticePopDialog.OnClickPositiveListener {

    final UpdateNoticeRunnable updateRunnable;

    UpdateConfirmListener(UpdateNoticeRunnable _updateRunnable) {
        this.updateRunnable = _updateRunnable;
    }

    @Override
    public void onClick() {
        updateRunnable.activity.finish();
        PassUtils.openWebPage("https://download.example/?nojump=true&from=alipass", true);
    }
}
