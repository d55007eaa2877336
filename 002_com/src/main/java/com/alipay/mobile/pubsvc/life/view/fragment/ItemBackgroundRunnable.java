/*
 * Resets one list item view's background to the default item selector drawable when run.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;

final class ItemBackgroundRunnable implements Runnable {
	final FollowFeedsView feedsView;
	final View itemView;

	ItemBackgroundRunnable(FollowFeedsView feedsView, View itemView) {
		this.feedsView = feedsView;
		this.itemView = itemView;
	}

	@Override
    public final void run() {
        this.itemView.setBackgroundResource(DrawableIds.public_home_default_item_selector);
    }
}
