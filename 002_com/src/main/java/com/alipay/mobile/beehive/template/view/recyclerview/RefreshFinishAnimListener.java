/*
 * Listens to the animation that closes the refresh header. It keeps a TopMarginAnimation's
 * finished flag in step with start and end. On end, if the user is not touching, it runs the
 * finish layout step and restores load-more.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.view.animation.Animation;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class RefreshFinishAnimListener implements Animation.AnimationListener{
	
	RefreshFinishAnimListener(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView){
		this.recyclerView = bosomPullRefreshRecyclerView;
	}

	final BosomPullRefreshRecyclerView recyclerView;

	public void onAnimationEnd(Animation animation) {
		LoggerFactory.getTraceLogger().debug("BosomPullRefreshRecycleView", "RefreshFinishAnimationListener onAnimationEnd" );
		// Setting finished stops applyTransformation from writing the margin once the animation
		// has ended.
		if(animation instanceof TopMarginAnimation) {
			((TopMarginAnimation) animation).finished = true;
		}
		// While mIsTouching is true, neither the layout step nor the load-more recovery runs in
		// this callback.
		if(!recyclerView.mIsTouching) {
			recyclerView.refreshFinishLayoutAction();
			if(recyclerView.isMutualLoadMore && recyclerView.isLoadMoreEnable() && recyclerView.mRequestLoadMoreListener!=null && recyclerView.mLoadMoreFooter!=null){
				recyclerView.recoverLoadMore();
				recyclerView.isMutualLoadMore = false;
			}
		}
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {
		LoggerFactory.getTraceLogger().debug("BosomPullRefreshRecycleView", "RefreshFinishAnimationListener onAnimationStart" );
		// Reset so a reused animation applies margins again.
		if(animation instanceof TopMarginAnimation) {
			((TopMarginAnimation) animation).finished = false;
		}
	}
	
	

}
