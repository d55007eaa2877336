/*
 * Handles taps on the related-message button. It asks LifeServiceView for the next notice
 * position, stores it as highlightIndex and smooth-scrolls the list there, offset from the top by
 * a dimension resource. If the target is already on screen and no touch scroll has set refreshing,
 * it animates the row at once; otherwise the scroll listener's idle handler does it. Each accepted
 * tap logs a click.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;

final class RelatedMsgClickListener2 implements View.OnClickListener {
    final LifeServiceView lifeServiceView;

    RelatedMsgClickListener2(LifeServiceView lifeServiceView) {
        this.lifeServiceView = lifeServiceView;
    }

    public final void onClick(View v) {
        if (!PpChatUtils.isRapidClick()) {
            // Cleared before scrolling so that only a touch scroll reported afterwards blocks the
            // immediate highlight.
            this.lifeServiceView.refreshing = false;
            this.lifeServiceView.highlightIndex = LifeServiceView.findNextNoticePosition(this.lifeServiceView);
            LogCatUtil.debug("PP_LifeServiceView", "onClick RelatedMsgButton, lastNoticePositionIndex = " + this.lifeServiceView.noticeIndex);
            LogCatUtil.debug("PP_LifeServiceView", "onClick RelatedMsgButton, next position = " + this.lifeServiceView.highlightIndex);
            this.lifeServiceView.feedList.smoothScrollToPositionFromTop(this.lifeServiceView.highlightIndex, this.lifeServiceView.getContext().getResources().getDimensionPixelOffset(DimenResources.related_button_scroll_height));
            int firstVisibleIndex = this.lifeServiceView.feedList.getFirstVisiblePosition();
            // The smooth scroll runs over later frames, so these positions describe the screen
            // before it moves. An already visible target is animated here; any other target is
            // animated by FollowFeedsScrollListener once scrolling goes idle.
            if (!this.lifeServiceView.refreshing && this.lifeServiceView.highlightIndex >= firstVisibleIndex && this.lifeServiceView.highlightIndex <= this.lifeServiceView.feedList.getLastVisiblePosition()) {
                LifeServiceView.highlightItemAnimation(this.lifeServiceView, this.lifeServiceView.highlightIndex - firstVisibleIndex);
            }
            ChannelTracker.logActionClick();
        }
    }
}
