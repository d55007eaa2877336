/*
 * Removes the locally stored follow record for one public account and the current user through the
 * activity's publicPlatformService. Nothing is reported back to the screen.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class BaseDetailRemoveFollowTask implements Runnable {
    final BaseDetailActivity activity;
    final String publicId;

    BaseDetailRemoveFollowTask(BaseDetailActivity baseDetailActivity, String publicId) {
        this.activity = baseDetailActivity;
        this.publicId = publicId;
    }

    public final void run() {
        this.activity.publicPlatformService.removeLocalFollow(PubSvcUtil.getCurrentUserId(), this.publicId);
    }
}
