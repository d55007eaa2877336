/*
 * Runs on the UI thread after an add-follow call: it always closes the progress dialog, and passes
 * the result to handleAddFollowResult only when it is non-null.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class AddFollowResultTask implements Runnable {
    final PublicResult result;

    final AddFollowTask task;

    AddFollowResultTask(AddFollowTask addFollowTask, PublicResult publicResult) {
        task = addFollowTask;
        result = publicResult;
    }

    public final void run() {
        task.activity.dismissProgressDialog();
        if (result != null) {
            task.activity.handleAddFollowResult(result);
        }
    }
}
