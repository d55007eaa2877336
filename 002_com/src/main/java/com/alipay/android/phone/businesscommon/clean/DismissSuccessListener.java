/*
 * Closes the clean-success notice and resets the chatting screen so a new selection starts from
 * zero.
 */
package com.alipay.android.phone.businesscommon.clean;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class DismissSuccessListener implements OnClickPositiveListener {
    final APNoticePopDialog dialog;
    final ClearSuccessTask owner;

    DismissSuccessListener(ClearSuccessTask clearSuccessTask, APNoticePopDialog alipayNoticePopDialog) {
        this.owner = clearSuccessTask;
        this.dialog = alipayNoticePopDialog;
    }

    public final void onClick() {
        this.dialog.dismiss();
        // Zeroing cleanedSize first means later selection changes add up from nothing.
        this.owner.owner.ui.cleanedSize = 0L;
        CleanChattingUI.resetAfterClean(this.owner.owner.ui);
        this.owner.owner.ui.deleteButton.setEnabled(false);
    }
}
