/*
 * Listens to the animation that moves the header to its refresh position, and starts the header
 * loading view when that animation ends.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.view.animation.Animation;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ReleaseToRefreshAnimListener implements Animation.AnimationListener{

	
	
	ReleaseToRefreshAnimListener(
			BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
		this.recyclerView = bosomPullRefreshRecyclerView;
	}

	final BosomPullRefreshRecyclerView recyclerView;

	public void onAnimationEnd(	Animation animation) {
		LoggerFactory.getTraceLogger().debug("BosomPullRefreshRecycleView", "releaseToRefreshAnimListener onAnimationEnd" );
		// Marking the TopMarginAnimation finished freezes its margin, so later transformation
		// calls leave the header where it stopped.
		if(animation instanceof TopMarginAnimation)
		{
			((TopMarginAnimation) animation).finished = true;
		}
		recyclerView.mHeaderLoadingView.startLoading();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		// Cleared at start so the margin updates run on each playback.
		if(animation instanceof TopMarginAnimation)
		{
			((TopMarginAnimation) animation).finished = false;
		}
	}

}
