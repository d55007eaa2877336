/*
 * UI-thread step after ClearAllMessagesTask; it redraws the views with the message box size now
 * zero.
 */
package com.alipay.android.phone.businesscommon.clean;

final class RefreshUiTask implements Runnable {
    final ClearAllMessagesTask owner;

    RefreshUiTask(ClearAllMessagesTask clearAllMessagesTask) {
        this.owner = clearAllMessagesTask;
    }

    public final void run() {
        this.owner.owner.ui.updateViews();
    }
}
