/*
 * Runnable that finishes a pull-to-refresh on the shared BosomPullRefreshRecyclerView: it may
 * restore load-more, then runs the finish layout step, plays sound 2 and tells the refresh
 * listener that loading has finished.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class DelayedReleaseRunnable implements Runnable{

	DelayedReleaseRunnable(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
		this.recyclerView = bosomPullRefreshRecyclerView;
	}

	final BosomPullRefreshRecyclerView recyclerView;

	public void run() {
		LoggerFactory.getTraceLogger().debug("BosomPullRefreshRecycleView", "DelayInvokeRelease run");
		// All four conditions must hold, and isMutualLoadMore is cleared after recoverLoadMore so
		// a later run does not restore load-more again.
		if(recyclerView.isMutualLoadMore && recyclerView.isLoadMoreEnable() && recyclerView.mRequestLoadMoreListener!=null && recyclerView.mLoadMoreFooter!=null){
			recyclerView.recoverLoadMore();
			recyclerView.isMutualLoadMore = false;
		}
		recyclerView.refreshFinishLayoutAction();
		recyclerView.soundPlay(2);
		// The listener is optional; with none set, only the layout and sound steps run.
		if(recyclerView.mRefreshListener!=null){
			LoggerFactory.getTraceLogger().debug("BosomPullRefreshRecycleView", "onLoadingFinished" );
			recyclerView.mRefreshListener.onLoadingFinished();
		}
	}
}
