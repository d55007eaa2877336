/*
 * Adapts RecyclerView scroll callbacks to the OnScrollListenerEx interface. Scroll states become
 * 0, 1 and 2. Each scroll reports the first visible position, the visible count and the item count
 * from the wrapping view.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.alipay.mobile.beehive.template.view.recyclerview.BosomPullRefreshRecyclerView.OnScrollListenerEx;

final class ScrollListenerAdapter extends RecyclerView.OnScrollListener {

	ScrollListenerAdapter(
			BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView,
			OnScrollListenerEx listener) {
		this.recyclerView = bosomPullRefreshRecyclerView;
		this.scrollListener = listener;
	}

	final OnScrollListenerEx scrollListener;

	final BosomPullRefreshRecyclerView recyclerView;

	@Override
	public void onScrollStateChanged(RecyclerView recycleView, int newState) {
		// Idle maps to 0, dragging to 1 and settling to 2; any other state is not forwarded.
		switch (newState) {
		case RecyclerView.SCROLL_STATE_IDLE:
			scrollListener.onScrollStateChanged(recycleView, 0);
			break;
		case RecyclerView.SCROLL_STATE_DRAGGING:
			scrollListener.onScrollStateChanged(recycleView, 1);
			break;
		case RecyclerView.SCROLL_STATE_SETTLING:
			scrollListener.onScrollStateChanged(recycleView, 2);
			break;
		}

	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// dx and dy are dropped. this.recyclerView is the wrapping BosomPullRefreshRecyclerView,
		// while the bare name is the callback's parameter.
		scrollListener.onScroll(recyclerView, this.recyclerView.getFirstVisiblePosition(),
				this.recyclerView.getVisibleItemCount(), this.recyclerView.getItemCount());
	}

};
