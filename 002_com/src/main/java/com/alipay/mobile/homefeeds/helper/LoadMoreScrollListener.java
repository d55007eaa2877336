/*
 * Requests the next page of the home feed when a scroll comes to rest at the end of the list, and
 * keeps the banner rotating only while it is shown. onScroll records whether the end was reached,
 * and onScrollStateChanged acts on that once the list goes idle. Loading flags on both the
 * controller and the presenter guard against starting a second load.
 */
package com.alipay.mobile.homefeeds.helper;

import android.widget.AbsListView;

import com.alipay.mobile.homefeeds.callbacks.HomeCardListController;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * Home Page Refresh Listener
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	private boolean isScrolling;
	private boolean loadMorePending;
	final HomeFeedController feedController;

	LoadMoreScrollListener(HomeFeedController controller) {
		this.feedController = controller;
		isScrolling = false;
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		isScrolling = true;
		// Pending needs more data, the last item visible and more than two items; first item 8
		// with 5 visible reaches 13 of 13.
		loadMorePending = feedController.presenter.hasMore && (firstVisibleItem + visibleItemCount) >= totalItemCount
				&& totalItemCount > 2;
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int state) {
		// The banner rotates only while it is shown.
		if (state == SCROLL_STATE_IDLE) {
			feedController.setBannerRotating(feedController.adBannerView.isShown());
		}
		if (isScrolling && loadMorePending && state == SCROLL_STATE_IDLE) {
			loadMorePending = false;
			// A load already started through this controller stops here, and isScrolling stays
			// set.
			if (feedController.loadingMore) {
				return;
			}
			feedController.loadingMore = true;
			HomeCardListController presenter = feedController.presenter;
			if (presenter.loadingMore) {
				SocialLogger.info("hf", "首页列表 已经有加载更多操作，不再加载更多");
			} else {
				presenter.loadingMore = true;
				int operation;
				if (presenter.splitDataList.getSplitData().isEmpty()) {
					operation = 13;
				} else {
					operation = 1;
				}
				presenter.sendOperation(operation);
				presenter.dispatchOperation(5);
				presenter.releaseLoaderOnce();
			}
			isScrolling = false;
		} else if (state == 0) {
			loadMorePending = false;
			isScrolling = false;
		}
	}
}
