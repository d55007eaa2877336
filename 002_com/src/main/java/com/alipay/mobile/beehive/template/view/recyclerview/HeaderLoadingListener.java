/*
 * Reacts to the header loading view appearing: if the recycler view has already been told refresh
 * finished, it pauses that view, restores load-more when it was held back, and finishes the
 * refresh.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import com.alipay.mobile.antui.load.AbsLoadingView;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class HeaderLoadingListener implements AbsLoadingView.LoadingListener{

	
	
	HeaderLoadingListener(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
		this.recyclerView = bosomPullRefreshRecyclerView;
	}

	final BosomPullRefreshRecyclerView recyclerView;

	public void onLoadingAppeared() {
		LoggerFactory.getTraceLogger().debug("BosomPullRefreshRecycleView", "onLoadingAppeared, refreshFinished:" + recyclerView.mRefreshFinished);
		// If refresh has not finished yet, nothing happens here and the view keeps loading.
		if(recyclerView.mRefreshFinished){
			recyclerView.mHeaderLoadingView.pause();
			if(recyclerView.isMutualLoadMore && recyclerView.isLoadMoreEnable() && recyclerView.mRequestLoadMoreListener!=null && recyclerView.mLoadMoreFooter!=null){
				recyclerView.recoverLoadMore();
				// Cleared so load-more is restored only once.
				recyclerView.isMutualLoadMore = false;
			}
			recyclerView.finishRefresh();
		}
	}

}
