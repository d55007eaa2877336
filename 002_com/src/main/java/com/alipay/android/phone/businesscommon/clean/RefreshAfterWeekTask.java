/*
 * UI-thread step after the seven-day clear; it redraws the views from the updated message box
 * size.
 */
package com.alipay.android.phone.businesscommon.clean;

final class RefreshAfterWeekTask implements Runnable {
    final ClearMessageBoxTask owner;

    RefreshAfterWeekTask(ClearMessageBoxTask clearMessageBoxTask) {
        this.owner = clearMessageBoxTask;
    }

    public final void run() {
        this.owner.owner.ui.updateViews();
    }
}
