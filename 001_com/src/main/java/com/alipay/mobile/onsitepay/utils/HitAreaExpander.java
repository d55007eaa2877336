/*
 * Runs after a reward row has been posted, growing the reward button's touch area through a
 * TouchDelegate on the row and attaching the click listener that starts the reward request.
 */
package com.alipay.mobile.onsitepay.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class HitAreaExpander implements Runnable {
	final ChannelAdapter adapter;
	final ChannelViewHolder holder;
	final View itemView;
	final PayChannel channel;

	HitAreaExpander(ChannelAdapter adapter, ChannelViewHolder holder, View itemView, PayChannel channel) {
		this.adapter = adapter;
		this.holder = holder;
		this.itemView = itemView;
		this.channel = channel;
	}

	@Override
	public void run() {
		// expand hit area of reward view for touch delegate
		Rect r = new Rect();
		holder.rewardView.getHitRect(r);
		int extend = 30;
		// The hit rect, in the row's coordinates, grows 30 px up and down and 80 px left and
		// right; e.g. a 100x40 button becomes a 260x100 target.
		r.top-=extend; r.left-=80; r.right+=80; r.bottom+=extend;
		TouchDelegate aa = new TouchDelegate(r, holder.rewardView);
		itemView.setTouchDelegate(aa);

		holder.rewardView.setOnClickListener(new RewardClickListener(this));
	}
}
