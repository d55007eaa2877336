/*
 * Marks the follow account show info for the activity's publicId as read for the current user
 * through PublicPlatformService.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class UpdateFollowReadRunnable implements Runnable {
    final LifeHomeActivity activity;

    UpdateFollowReadRunnable(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void run() {
        PublicPlatformService publicPlatformService = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
        // If the service lookup returns null the runnable does nothing; unlike
        // SaveFrequentRunnable there is no try/catch, so an exception reaches whoever runs it.
        if (publicPlatformService != null) {
            publicPlatformService.updateFollowAccountShowInfoRead(PubSvcUtil.getCurrentUserId(), this.activity.publicId);
        }
    }
}
