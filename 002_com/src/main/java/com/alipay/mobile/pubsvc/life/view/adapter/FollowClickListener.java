/*
 * Handles a tap on an account's follow button. It starts the follow through
 * FollowFeedsAdapter.addFollow with the row's holder, then records the click.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.view.View;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class FollowClickListener implements View.OnClickListener {
    final FollowAccountShowModel account;
    final FollowViewHolder holder;
    final int position;
    final FollowFeedsAdapter adapter;

    FollowClickListener(FollowFeedsAdapter followFeedsAdapter, FollowAccountShowModel accountShowModel, FollowViewHolder holder, int i) {
        this.adapter = followFeedsAdapter;
        this.account = accountShowModel;
        this.holder = holder;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        FollowFeedsAdapter.addFollow(this.adapter, this.account.followObjectId, this.holder);
        // The tracked position is 1-based, so row 0 logs 1, and the id is sent with "_rec"
        // removed.
        ChannelTracker.trackMsgClick(this.adapter.context, this.position + 1, this.account.followObjectId.replace("_rec", ""), this.account.latestMsgBox);
    }
}
