/*
 * Negative-button handler for the unfollow confirmation dialog. Its click does nothing beyond what
 * the dialog itself does.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DeleteCancelListener implements APNoticePopDialog.OnClickNegativeListener {

    final DeleteMenuClickListener parentListener;

    DeleteCancelListener(DeleteMenuClickListener deleteMenuClickListener) {
        this.parentListener = deleteMenuClickListener;
    }

    @Override
    public final void onClick() {
    }
}
