package com.alipay.mobile.pubsvc.ui;

import android.text.TextUtils;

final class FlowStateTask implements Runnable {
    final PPChatActivity activity;

    FlowStateTask(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void run() {
        // Only an isFlowed of exactly "0" enables the follow button. Any other value, null
        // included, disables it. Before the account has loaded, the activity's own flag is used.
        if (this.activity.publicAccount == null ? this.activity.isFollowed
                : !TextUtils.equals(this.activity.publicAccount.isFlowed, "0")) {
            this.activity.updateHeadImage(false);
        } else {
            this.activity.updateHeadImage(true);
        }
    }
}
