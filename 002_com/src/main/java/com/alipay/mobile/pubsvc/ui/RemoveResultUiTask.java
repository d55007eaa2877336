package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveResult;

/**
 * UI-thread task. It always dismisses the progress dialog first, then toasts the outcome.
 */
final class RemoveResultUiTask implements Runnable {
    final FollowRemoveResult result;
    final CleanActivity activity;

    RemoveResultUiTask(CleanActivity activity, FollowRemoveResult result) {
        this.activity = activity;
        this.result = result;
    }

    public final void run() {
        this.activity.dismissProgressDialog();
        // The success text needs a non-null result and its succuss flag. Every
        // other case shows the failure text.
        if (this.result != null && this.result.succuss) {
            this.activity.toast(this.activity.getString(StringIds.remove_follow_success), 0);
        } else {
            this.activity.toast(this.activity.getString(StringIds.remove_follow_failed), 0);
        }
    }
}
