/*
 * Tap handler for the more menu. It logs a tap event with the flag "false" through ChannelTracker,
 * then asks LifeServiceActivity to show the menu, passing it the tapped view.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class MoreMenuClickListener implements View.OnClickListener {
    final LifeServiceActivity activity;

    MoreMenuClickListener(LifeServiceActivity lifeServiceActivity) {
        this.activity = lifeServiceActivity;
    }

    public final void onClick(View v) {
        ChannelTracker.logNewBoxTapAlt("false");
        this.activity.showMoreMenu(v);
    }
}
