package com.alipay.mobile.group.view.activity;

/**
 * Runs the base handleListResponse on the UI thread with the response it was posted with.
 */
final class ResultNotifyTask implements Runnable {
    final OptionUserListActivity_ activity;
    final Object responseObject;

    ResultNotifyTask(OptionUserListActivity_ activity, Object responseObject) {
        this.activity = activity;
        this.responseObject = responseObject;
    }

    public final void run() {
        OptionUserListActivity_.callSuperHandleListResponse(this.activity, this.responseObject);
    }
}
