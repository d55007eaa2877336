/*
 * Close-button handler for the update prompt: it finishes the activity that showed the prompt, so
 * declining leaves that screen.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UpdateCancelListener implements
        APNoticePopDialog.OnClickNegativeListener {

    final UpdateNoticeRunnable updateRunnable;

    UpdateCancelListener(UpdateNoticeRunnable _updateRunnable) {
        this.updateRunnable = _updateRunnable;
    }

    @Override
    public void onClick() {
        updateRunnable.activity.finish();
    }
}
