/*
 * Confirm-button handler for the delete dialog: on click it queues a DeleteSessionTask, which
 * carries this listener's user id, onto the page's urgent executor, so deletion runs off the
 * dialog callback; the pressed button index is not checked.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 确认删除按钮监听
 */
final class DeleteConfirmClickListener implements OnClickListener {
    final PrivateMsgSessionPage page;
    final String userId;

    DeleteConfirmClickListener(PrivateMsgSessionPage page, String userId) {
        this.page = page;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrivateMsgSessionPage.acquireUrgentExecutor(this.page).execute(new DeleteSessionTask(this));
    }
}
