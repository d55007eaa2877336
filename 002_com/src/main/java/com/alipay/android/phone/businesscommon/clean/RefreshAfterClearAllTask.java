/*
 * Runs on the UI thread after the clear-all case of ClearMessageBoxTask and refreshes the views
 * from the new sizes.
 */
package com.alipay.android.phone.businesscommon.clean;

final class RefreshAfterClearAllTask implements Runnable {
    final ClearMessageBoxTask owner;

    RefreshAfterClearAllTask(ClearMessageBoxTask clearMessageBoxTask) {
        this.owner = clearMessageBoxTask;
    }

    public final void run() {
        this.owner.owner.ui.updateViews();
    }
}
