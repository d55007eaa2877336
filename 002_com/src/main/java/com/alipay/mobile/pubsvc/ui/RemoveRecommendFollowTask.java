/*
 * Runnable that removes one local follow for the current user through the PublicPlatformService
 * found in the micro-application context.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class RemoveRecommendFollowTask implements Runnable {
    final String publicId;
    final PPServiceActivity activity;

    RemoveRecommendFollowTask(PPServiceActivity activity, String str) {
        this.activity = activity;
        this.publicId = str;
    }

    public final void run() {
        // The user id is read when the task runs, so the removal applies to whoever is logged in
        // at that moment.
        String currentUserId = PubSvcUtil.getCurrentUserId();
        // The service is looked up by its interface name on each run instead of being kept in a
        // field.
        PublicPlatformService publicService = (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName());
        LogCatUtil.debug("PP_PPServiceActivity", "remove recommend follow, publicId = " + this.publicId);
        publicService.removeLocalFollow(currentUserId, this.publicId);
    }
}
