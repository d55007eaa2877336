/*
 * Marks one load-more round complete through loadMoreOnceCompleteInternal, re-posting itself to
 * the UI handler each time that call returns false, with no cap on retries.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

final class LoadMoreOnceCompleteRunnable implements Runnable{

	LoadMoreOnceCompleteRunnable(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
		this.recyclerView = bosomPullRefreshRecyclerView;
	}

	final BosomPullRefreshRecyclerView recyclerView;

	public void run() {
		boolean b = recyclerView.loadMoreOnceCompleteInternal();
		if(!b){//未处理成功，稍后重试
			recyclerView.mUiHandler.post(this);
		}
	}
	
	
}
