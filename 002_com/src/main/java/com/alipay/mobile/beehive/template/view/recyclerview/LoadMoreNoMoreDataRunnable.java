/*
 * Applies the no-more-data flag captured at construction, re-posting the same instance to the UI
 * handler until loadMoreNoMoreDataInternal returns true.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

final class LoadMoreNoMoreDataRunnable implements Runnable{

	public LoadMoreNoMoreDataRunnable(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView, boolean b) {
		this.recyclerView = bosomPullRefreshRecyclerView;
		this.noMoreData = b;
	}
	/**
	 * Fixed per instance, so every retry passes the same value.
	 */
	private boolean noMoreData;
	final BosomPullRefreshRecyclerView recyclerView;

	public void run() {
		boolean b = recyclerView.loadMoreNoMoreDataInternal(this.noMoreData);
		if(!b){//未处理成功，稍后重试
			recyclerView.mUiHandler.post(this);
		}
	}
}
