/*
 * Close handler for the force follow notice; it only logs and tracks the close with the publicId
 * and sourceId and changes no view state itself.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class ForceFollowCloseListener implements OnClickListener {
    final LifeHomeActivity activity;

    ForceFollowCloseListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void onClick(View v) {
        LogCatUtil.debug("PP_LifeHomeActivity", "solveForceFollowNotice: click on close btn");
        ChannelTracker.trackForceFollowClose(this.activity, this.activity.publicId, this.activity.sourceId);
    }
}
