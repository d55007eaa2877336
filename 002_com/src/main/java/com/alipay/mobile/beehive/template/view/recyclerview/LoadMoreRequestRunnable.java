/*
 * Deferred call to the load-more request listener.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

final class LoadMoreRequestRunnable implements Runnable{

	LoadMoreRequestRunnable(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
		this.recyclerView = bosomPullRefreshRecyclerView;
	}

	
	final BosomPullRefreshRecyclerView recyclerView;

	public void run(){
		// The listener is read when run executes rather than when posted, so one cleared in
		// between is skipped.
		if(recyclerView.mRequestLoadMoreListener!=null){
			recyclerView.mRequestLoadMoreListener.onLoadMoreRequested();
		}
	}
}
