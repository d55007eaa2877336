/*
 * Handles the choice in the "not interested" menu. It reports the account through
 * FollowFeedsAdapter.reportNotInterested, hides the menu and records the ignore.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import com.alipay.mobile.antui.dialog.AUCardMenu;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class NotInterestedMenuListener implements AUCardMenu.OnMessageItemClickListener {
    final AUCardMenu menu;
    final NotInterestedClickListener parentListener;

    NotInterestedMenuListener(NotInterestedClickListener notInterestedClickListener, AUCardMenu menu) {
        this.parentListener = notInterestedClickListener;
        this.menu = menu;
    }

    @Override
    public final void onItemClick(int i) {
        FollowFeedsAdapter.reportNotInterested(this.parentListener.adapter, this.parentListener.account.followObjectId);
        this.menu.hideDrop();
        // The position is sent 1-based and the id without "_rec".
        ChannelTracker.trackIgnoreClick(this.parentListener.adapter.context, this.parentListener.position + 1, this.parentListener.account.followObjectId.replace("_rec", ""), this.parentListener.account.latestMsgBox);
    }

    @Override
    public final void onItemOptionsClick(int i, int myCnt) {
    }
}
