package com.alipay.mobile.group.view.activity;

/**
 * Runs the base refreshFooter on the UI thread.
 */
final class ShowStateTask implements Runnable {
    final OptionUserListActivity_ activity;
    final boolean isSuc;

    ShowStateTask(OptionUserListActivity_ activity, boolean isSuc) {
        this.activity = activity;
        this.isSuc = isSuc;
    }

    public final void run() {
        OptionUserListActivity_.callSuperRefreshFooter(this.activity, this.isSuc);
    }
}
