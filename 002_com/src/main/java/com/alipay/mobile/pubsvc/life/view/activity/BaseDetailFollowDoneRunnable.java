/*
 * Final step after a successful follow; BaseDetailFollowResultRunnable posts it with a 1000 ms
 * delay. It relabels the add button with the immediately-view text and then opens the life home.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class BaseDetailFollowDoneRunnable implements Runnable {
    final BaseDetailFollowResultRunnable resultRunnable;

    BaseDetailFollowDoneRunnable(BaseDetailFollowResultRunnable baseDetailFollowResultRunnable) {
        this.resultRunnable = baseDetailFollowResultRunnable;
    }

    public final void run() {
        this.resultRunnable.activity.addButton.setText(StringIds.immediately_view);
        this.resultRunnable.activity.jumpToLifeHome();
    }
}
