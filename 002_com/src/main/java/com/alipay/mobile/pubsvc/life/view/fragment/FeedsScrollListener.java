/*
 * Watches scrolling of the feed list in FollowFeedsView. Each time the bottom of the visible range
 * reaches a new multiple of 14, it asks the view for real-time data from that row to the last row.
 * When scrolling stops, it highlights the row at the view's highlightPosition if that row is on
 * screen. A touch scroll sets the view's notified flag, which RelatedMsgClickListener resets on
 * each tap.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.widget.AbsListView;

import com.alipay.mobile.common.utils.LogCatUtil;

final class FeedsScrollListener implements AbsListView.OnScrollListener {
	final FollowFeedsView feedsView;
	
	private int lastLoadedPosition;    // 最后一次加载时，列表的最后一条item位置
	
	private FeedsScrollListener(FollowFeedsView feedsView) {
		this.feedsView = feedsView;
		this.lastLoadedPosition = 0;
	}

	/**
	 * Package entry point that delegates to the private constructor, which starts
	 * lastLoadedPosition at 0.
	 */
	FeedsScrollListener(FollowFeedsView feedsView, byte unused) {
		this(feedsView);
	}

	@Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogCatUtil.debug("FollowFeedsView", "ScrollListener: firstVisibleItem = " + firstVisibleItem + " visibleItemCount = " + visibleItemCount + "  totalItemCount = " + totalItemCount);
        // One past the last visible row, counted in ListView positions that include header views.
        int lastVisibleItem = visibleItemCount + firstVisibleItem;
        // Entered when the end of the list is not on screen, or when the list is empty.
        if (lastVisibleItem != totalItemCount || totalItemCount <= 0) {
            if (lastVisibleItem > 0) {
            	LogCatUtil.debug("FollowFeedsView", "ScrollListener: lastVisibleItem = " + lastVisibleItem + "  totalItemCount = " + totalItemCount);
            	
            	// 每滑过14条数据加载一次实时数据
            	if (lastVisibleItem % 14 == 0 && lastVisibleItem > this.lastLoadedPosition) {
                    // This value only grows, so each multiple of 14 triggers one load, and
                    // scrolling back up never reloads. It is stored before headers are subtracted.
                    this.lastLoadedPosition = lastVisibleItem;
                    LogCatUtil.debug("FollowFeedsView", "ScrollListener: lastVisibleItem = " + lastVisibleItem + "  totalItemCount = " + totalItemCount);
                    int headerViewsCount = this.feedsView.feedList.getHeaderViewsCount();
                    if (headerViewsCount > 0) {
                        LogCatUtil.info("PP_FollowFeedsView", "\u6709header\u7684\u60c5\u51b5\uff0cheaderCount = " + headerViewsCount);
                        // Example: first visible 20 and 8 visible gives 28. With 1 header and 60
                        // total rows, this calls loadRealTimeData(27, 58).
                        totalItemCount -= headerViewsCount;
                        lastVisibleItem -= headerViewsCount;
                    }
                    
                    this.feedsView.loadRealTimeData(lastVisibleItem, totalItemCount - 1);
                }
            	
                return;
            }
        }
        
        // Also reached when nothing is visible yet.
        LogCatUtil.debug("FollowFeedsView", "ScrollListener 已经是最后一行");
    }

	@Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            LogCatUtil.debug("FollowFeedsView", "ScrollListener SCROLL_STATE_IDLE");
            int topVisiblePosition = this.feedsView.feedList.getFirstVisiblePosition();
            // Highlights only when the target row is on screen, using its child index:
            // highlightPosition minus the first visible position.
            if (this.feedsView.highlightPosition >= topVisiblePosition && this.feedsView.highlightPosition <= this.feedsView.feedList.getLastVisiblePosition()) {
                int offset = this.feedsView.highlightPosition - topVisiblePosition;
                FollowFeedsView.highlightItem(this.feedsView, offset);
            }
            break;
            
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            // Records that the user dragged the list; RelatedMsgClickListener sets this back to
            // false on each tap.
            this.feedsView.notified = true;
            break;
        }
    }
}
