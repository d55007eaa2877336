/*
 * Runs on the UI thread after the one-month clear and refreshes the views with the new size.
 */
package com.alipay.android.phone.businesscommon.clean;

final class RefreshAfterMonthTask implements Runnable {
    final ClearMessageBoxTask owner;

    RefreshAfterMonthTask(ClearMessageBoxTask clearMessageBoxTask) {
        this.owner = clearMessageBoxTask;
    }

    public final void run() {
        this.owner.owner.ui.updateViews();
    }
}
