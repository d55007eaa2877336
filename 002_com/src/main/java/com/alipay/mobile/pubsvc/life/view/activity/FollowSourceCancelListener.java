/*
 * Click handler for the cancel control of the follow source notice; GONE is used so the container
 * stops taking layout space as well as no longer being drawn.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class FollowSourceCancelListener implements OnClickListener {
    final LifeHomeActivity activity;

    FollowSourceCancelListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void onClick(View v) {
        LogCatUtil.debug("PP_LifeHomeActivity", "showFollowSourceInfo, user click cancel");
        // Hides the follow source notice, then records the click.
        this.activity.followSourceContainer.setVisibility(View.GONE);
        ChannelTracker.trackPublicClick(this.activity, this.activity.publicId);
    }
}
