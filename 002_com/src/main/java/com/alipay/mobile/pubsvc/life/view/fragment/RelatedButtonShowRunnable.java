/*
 * Shows the related-message button and the spacer below it, sizes the spacer from
 * hasPendingRefresh and logs one button exposure.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;

/**
 * 显示相关消息按钮
 */
final class RelatedButtonShowRunnable implements Runnable {
	final FollowFeedsView feedsView;
	
	RelatedButtonShowRunnable(FollowFeedsView feedsView) {
		this.feedsView = feedsView;
	}

	@Override
    public void run() {
        this.feedsView.relatedMsgButton.setVisibility(View.VISIBLE);
        this.feedsView.spacerView.setVisibility(View.VISIBLE);
        
        ViewGroup.LayoutParams layoutParams = this.feedsView.spacerView.getLayoutParams();
        int height;
        // HeaderHeightRunnable sets hasPendingRefresh when the advertisement header shows. Both
        // runnables make the same choice between 56 dp and related_button_scroll_height, so either
        // run order leaves the spacer consistent.
        if (this.feedsView.hasPendingRefresh) {
            Context context = this.feedsView.getContext();
            height = DensityUtil.dip2px(context, 56.0f);
        } else {
            height = this.feedsView.getContext().getResources().getDimensionPixelOffset(DimenResources.related_button_scroll_height);
        }
        layoutParams.height = height;
        this.feedsView.spacerView.setLayoutParams(layoutParams);
        
        // Logged on every run, so each post counts as one exposure.
        ChannelTracker.logActionExposure();
    }
}
