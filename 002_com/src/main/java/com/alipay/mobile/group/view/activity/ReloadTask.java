package com.alipay.mobile.group.view.activity;

/**
 * Runs the base dismissLoading on the UI thread.
 */
final class ReloadTask implements Runnable {
    final OptionUserListActivity_ activity;

    ReloadTask(OptionUserListActivity_ activity) {
        this.activity = activity;
    }

    public final void run() {
        OptionUserListActivity_.callSuperDismissLoading(this.activity);
    }
}
