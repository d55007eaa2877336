/*
 * Runs on the UI thread after polling times out and shows the activity's error dialog with a null
 * result, the same call QueryResultHandlerRunnable makes for a null query result.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;

final class ShowPollErrorRunnable implements Runnable {
    final QueryMemberCardPollingRunnable pollTask;

    ShowPollErrorRunnable(QueryMemberCardPollingRunnable queryMemberCardPollingRunnable) {
        this.pollTask = queryMemberCardPollingRunnable;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.pollTask.activity.showErrorDialog(null);
    }
}
