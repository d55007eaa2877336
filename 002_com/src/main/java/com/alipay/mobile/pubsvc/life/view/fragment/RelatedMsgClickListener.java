/*
 * Handles taps on the related-message button: it finds the next notice position and smooth-scrolls
 * the feed list to it. If that row is already on screen it is highlighted at once; otherwise
 * FeedsScrollListener highlights it when scrolling goes idle.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;

final class RelatedMsgClickListener implements View.OnClickListener {
	final FollowFeedsView feedsView;
	
	RelatedMsgClickListener(FollowFeedsView feedsView) {
		this.feedsView = feedsView;
	}

	@Override
    public void onClick(View button) {
	    // Taps inside the rapid-click window are ignored.
	    if (!PpChatUtils.isRapidClick()) {
            this.feedsView.notified = false;
            // Stored on the view so FeedsScrollListener can highlight the same row when scrolling
            // stops.
            this.feedsView.highlightPosition = FollowFeedsView.findNextNoticePosition(this.feedsView);
            LogCatUtil.debug("PP_FollowFeedsView", "onClick RelatedMsgButton, lastNoticePositionIndex = " + this.feedsView.noticeIndex);
            LogCatUtil.debug("PP_FollowFeedsView", "onClick RelatedMsgButton, next position = " + this.feedsView.highlightPosition);
            
            // Places the row this many pixels below the top of the list.
            int offset = this.feedsView.getContext().getResources().getDimensionPixelOffset(DimenResources.related_button_scroll_height);
            this.feedsView.feedList.smoothScrollToPositionFromTop(this.feedsView.highlightPosition, offset);
            
            // Smooth scrolling is animated, so these are the visible positions before the list
            // moves.
            int topVisiblePosition = this.feedsView.feedList.getFirstVisiblePosition();
            if (!this.feedsView.notified && this.feedsView.highlightPosition >= topVisiblePosition && this.feedsView.highlightPosition <= this.feedsView.feedList.getLastVisiblePosition()) {
                // Example: highlightPosition 12 with first visible 9 highlights child 3.
                int index = this.feedsView.highlightPosition - topVisiblePosition;
                FollowFeedsView.highlightItem(this.feedsView, index);
            }

            ChannelTracker.logActionClick();
        }
    }
}
