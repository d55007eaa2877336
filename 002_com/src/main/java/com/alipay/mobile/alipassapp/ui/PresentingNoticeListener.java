/*
 * OK-button listener for the presenting-pass notice. Its click takes no action, and it keeps the
 * confirm listener that created it.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class PresentingNoticeListener implements APNoticePopDialog.OnClickPositiveListener {
    final DeleteConfirmListener owner;

    PresentingNoticeListener(DeleteConfirmListener deleteConfirmListener) {
        this.owner = deleteConfirmListener;
    }

    public final void onClick() {
    }
}
