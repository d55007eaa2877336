/*
 * Positive-button handler for a notice dialog: on confirm it asks the activity to delete the card,
 * using the activity's passId as read at click time.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DeleteConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final CardDetailActivity activity;

    DeleteConfirmListener(CardDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick() {
        this.activity.deleteCard(this.activity.passId);
    }
}
