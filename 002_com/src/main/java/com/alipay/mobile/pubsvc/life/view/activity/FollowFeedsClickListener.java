/*
 * Click handler for the more-menu button: it logs the tap, then has the activity open its
 * drop-down menu anchored on the tapped view.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class FollowFeedsClickListener implements View.OnClickListener {
    final LifeFollowFeedsActivity activity;

    FollowFeedsClickListener(LifeFollowFeedsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ChannelTracker.logNewBoxTapAlt("true");
        LifeFollowFeedsActivity.showMoreMenu(this.activity, view);
    }
}
