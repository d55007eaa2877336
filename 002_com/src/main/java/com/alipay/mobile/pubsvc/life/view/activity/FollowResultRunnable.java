/*
 * UI-thread half of the follow request sent by FollowRunnable: it closes the progress dialog,
 * reports failure with a toast and then finishes the activity.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class FollowResultRunnable implements Runnable {
    final FollowRunnable followRunnable;
    final PublicResult result;

    FollowResultRunnable(FollowRunnable followRunnable, PublicResult publicResult) {
        this.followRunnable = followRunnable;
        this.result = publicResult;
    }

    public final void run() {
        if (!this.followRunnable.activity.isFinishing()) {
            this.followRunnable.activity.dismissProgressDialog();
            // A null result, which comes from a request that threw, or any resultCode other than
            // 200 counts as failure; for example 500 shows the toast, and the activity finishes
            // either way.
            if (this.result == null || this.result.resultCode != 200) {
                this.followRunnable.activity.toast(this.followRunnable.activity.getString(StringIds.PPChatActivity_1717), 0);
            }
            this.followRunnable.activity.finish();
        }
    }
}
