/*
 * Runs on the UI thread after FollowTask. It closes the progress dialog, shows a failure toast
 * unless the follow succeeded, and then finishes the activity either way.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class FollowResultTask implements Runnable {
    final PublicResult result;
    final FollowTask task;

    FollowResultTask(FollowTask followTask, PublicResult publicResult) {
        this.task = followTask;
        this.result = publicResult;
    }

    public final void run() {
        // Nothing is done once the activity is already finishing.
        if (!this.task.activity.isFinishing()) {
            this.task.activity.dismissProgressDialog();
            // Success means a non-null result with resultCode 200. A null result, which FollowTask
            // leaves after an exception, counts as a failure.
            if (!(this.result != null && this.result.resultCode == 200)) {
                PPChatActivity pPChatActivity = this.task.activity;
                pPChatActivity.toast(this.task.activity.getString(StringIds.PPChatActivity_1717), 0);
            }
            this.task.activity.finish();
        }
    }
}
