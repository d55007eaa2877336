/*
 * Receives the gray H5 callback for PPServiceActivity. It posts RemoveBadgeTask to the UI thread
 * to clear the badge. It then stores the new time and url in the gray payload and saves the
 * payload for the current user.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.GrayH5Callback;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class PPReportH5Callback implements GrayH5Callback {
    final PPServiceActivity activity;

    PPReportH5Callback(PPServiceActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(String err, String bTimeStr, String url, String payloadStr) {
        this.activity.runOnUiThread(new RemoveBadgeTask(this));
        if (this.activity.grayPayload != null) {
            try {
                // A bTimeStr that is null or not a number is logged and leaves bTime unchanged,
                // but the url and badge update below still runs.
                this.activity.grayPayload.bTime = Long.parseLong(bTimeStr);
            } catch (Exception e) {
                LogCatUtil.error("PP_PPServiceActivity", e);
            }
            if (this.activity.grayPayload.userInfo != null) {
                this.activity.grayPayload.userInfo.put("url", url);
                // The badge key is removed rather than set to 0, so LifeReportBadgeClickListener's
                // badge reset skips this payload until a badge key is added again.
                this.activity.grayPayload.userInfo.remove("badge");
                PPServiceActivity.getPublicPlatformService().updateGrayPayload(this.activity.grayPayload, PubSvcUtil.getCurrentUserId());
                LogCatUtil.debug("PP_PPServiceActivity", "ppReport H5callback update payload");
            }
        }
    }
}
