/*
 * Runs on the UI handler after the cache clean: it refreshes the views from the updated sizes,
 * then ends the button's progress state.
 */
package com.alipay.android.phone.businesscommon.clean;

final class CleanFinishTask implements Runnable {
    final CleanCacheTask owner;

    CleanFinishTask(CleanCacheTask cleanCacheTask) {
        this.owner = cleanCacheTask;
    }

    public final void run() {
        owner.owner.ui.updateViews();
        owner.owner.ui.cleanCacheButton.stopProcess();
    }
}
