/*
 * Applies the load-more failure state, re-posting itself to the UI handler until
 * loadMoreFailInternal reports success.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

final class LoadMoreFailRunnable implements Runnable{

	 LoadMoreFailRunnable(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
		this.recyclerView = bosomPullRefreshRecyclerView;
	}
	 
	final BosomPullRefreshRecyclerView recyclerView;

	public void run() {
		boolean b = recyclerView.loadMoreFailInternal();
		// Retries have no limit; each one waits for its turn in the handler queue.
		if(!b){//未处理成功，稍后重试
			recyclerView.mUiHandler.post(this);
		}
	}
}
