/*
 * Wraps notifyLoadMoreToLoading in a Runnable so it can be posted or delayed instead of called
 * directly.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

final class NotifyLoadMoreRunnable implements Runnable{

	 NotifyLoadMoreRunnable(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
		this.recyclerView = bosomPullRefreshRecyclerView;
	}
	
	
	final BosomPullRefreshRecyclerView recyclerView;

	public void run() {
		recyclerView.notifyLoadMoreToLoading();
	}
}
