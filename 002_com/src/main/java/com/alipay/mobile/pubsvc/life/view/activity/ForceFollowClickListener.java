/*
 * Follow button handler on the force follow notice; it reuses the main follow button's behaviour
 * instead of starting a follow itself.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class ForceFollowClickListener implements OnClickListener {
    final LifeHomeActivity activity;

    ForceFollowClickListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void onClick(View v) {
        LogCatUtil.debug("PP_LifeHomeActivity", "solveForceFollowNotice: click on follow btn");
        ((View) this.activity.followButton.getParent()).callOnClick();
        ChannelTracker.trackForceFollowClick(this.activity, this.activity.publicId, this.activity.sourceId);
    }
}
