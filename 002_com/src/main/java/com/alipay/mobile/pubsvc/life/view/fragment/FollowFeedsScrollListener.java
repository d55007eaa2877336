/*
 * Watches the feed list's scrolling and reads and writes state held by LifeServiceView (feedList,
 * highlightIndex, refreshing). While scrolling, each time the bottom of the screen reaches a
 * multiple of 14 rows, it asks LifeServiceView for real-time data once per position. When
 * scrolling comes to rest, it plays the highlight animation on the highlighted row if that row is
 * on screen.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.widget.AbsListView;

import com.alipay.mobile.common.utils.LogCatUtil;

final class FollowFeedsScrollListener implements AbsListView.OnScrollListener {
    /**
     * Highest raw list position, headers included, that has already triggered a request. It only
     * grows, so scrolling back up past a multiple of 14 does not request again.
     */
    private int lastRequestedPosition;
    final LifeServiceView lifeServiceView;

    private FollowFeedsScrollListener(LifeServiceView lifeServiceView) {
        this.lifeServiceView = lifeServiceView;
        this.lastRequestedPosition = 0;
    }

    /**
     * Delegates to the private constructor; the byte argument is not read.
     */
    FollowFeedsScrollListener(LifeServiceView lifeServiceView, byte b) {
        this(lifeServiceView);
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogCatUtil.debug("FollowFeedsView", "ScrollListener: firstVisibleItem = " + firstVisibleItem + " visibleItemCount = " + visibleItemCount + "  totalItemCount = " + totalItemCount);
        // One past the index of the last visible row, which is the count of rows through the
        // bottom of the screen: first 4 with 10 visible gives 14.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;
        // Takes the request path only when something is visible and the bottom of a non-empty list
        // is not yet on screen.
        if ((lastVisibleItem != totalItemCount || totalItemCount <= 0) && lastVisibleItem > 0) {
            LogCatUtil.debug("FollowFeedsView", "ScrollListener: lastVisibleItem = " + lastVisibleItem + "  totalItemCount = " + totalItemCount);
            // Request more items every 14 rows, once per position
            if (lastVisibleItem % 14 == 0 && lastVisibleItem > this.lastRequestedPosition) {
                this.lastRequestedPosition = lastVisibleItem;
                LogCatUtil.debug("FollowFeedsView", "ScrollListener: lastVisibleItem = " + lastVisibleItem + "  totalItemCount = " + totalItemCount);
                // Header rows are not feed items, so both counts are shifted by the header count.
                // For example, lastVisible 14, total 30 and one header call requestRealTimeData
                // with 13 and 28, the second being total minus headers minus one.
                int followTotalItemCount = totalItemCount;
                int followTotalLastItemCount = lastVisibleItem;
                int headerViewCount = this.lifeServiceView.feedList.getHeaderViewsCount();
                if (headerViewCount > 0) {
                    LogCatUtil.info("PP_LifeServiceView", "有header的情况，headerCount = " + headerViewCount);
                    followTotalItemCount -= headerViewCount;
                    followTotalLastItemCount -= headerViewCount;
                }
                LifeServiceView.requestRealTimeData(this.lifeServiceView, followTotalLastItemCount, followTotalItemCount - 1);
                return;
            }
            return;
        }
        LogCatUtil.debug("FollowFeedsView", "ScrollListener 已经是最后一行");
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Idle state: if the highlighted row lies in the visible range, it is animated by its
            // child offset, highlightIndex minus the first visible position.
            case 0:
                LogCatUtil.debug("FollowFeedsView", "ScrollListener SCROLL_STATE_IDLE");
                int firstNoticeVisibleIndex = this.lifeServiceView.feedList.getFirstVisiblePosition();
                if (this.lifeServiceView.highlightIndex >= firstNoticeVisibleIndex && this.lifeServiceView.highlightIndex <= this.lifeServiceView.feedList.getLastVisiblePosition()) {
                    LifeServiceView.highlightItemAnimation(this.lifeServiceView, this.lifeServiceView.highlightIndex - firstNoticeVisibleIndex);
                    return;
                }
                return;
            // Touch-scroll state sets refreshing, which RelatedMsgClickListener2 checks before
            // animating a highlight at once.
            case 1:
                this.lifeServiceView.refreshing = true;
                return;
            default:
                return;
        }
    }
}
