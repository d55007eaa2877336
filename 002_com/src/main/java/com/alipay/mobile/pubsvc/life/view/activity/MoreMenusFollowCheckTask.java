/*
 * Checks whether the current user follows the menu page's public account and then returns to the
 * UI thread. run asks PublicPlatformService.isFollow and reads the MSG_SWITCH extra from the
 * activity's intent. It posts a MoreMenusResultRunnable that carries both answers and, through
 * this task, the tapped button.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.pb.ButtonObject;

final class MoreMenusFollowCheckTask implements Runnable {
    final MoreMenusActivity activity;
    final ButtonObject button;

    MoreMenusFollowCheckTask(MoreMenusActivity moreMenusActivity, ButtonObject buttonObject) {
        this.activity = moreMenusActivity;
        this.button = buttonObject;
    }

    public final void run() {
        PublicPlatformService publicPlatformService = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
        // A missing service counts as not following.
        boolean isFollow = publicPlatformService != null && publicPlatformService.isFollow(PubSvcUtil.getCurrentUserId(), this.activity.publicId);
        // MSG_SWITCH defaults to false when the intent does not carry it.
        this.activity.runOnUiThread(new MoreMenusResultRunnable(this, isFollow, this.activity.getIntent().getBooleanExtra("MSG_SWITCH", false)));
    }
}
