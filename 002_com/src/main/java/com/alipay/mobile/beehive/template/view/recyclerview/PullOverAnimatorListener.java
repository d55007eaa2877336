/*
 * Drives the header's top margin from its current value to an end margin while a ValueAnimator
 * runs, passing each step to the header loading view. Once the margin reaches the refresh trigger
 * it starts loading and, if asked, plays sound 1 and fires the refresh listener.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class PullOverAnimatorListener implements ValueAnimator.AnimatorUpdateListener{

	private int marginDistance;
	private View targetView;
	private int targetTopMargin;
	private int startTopMargin;
	/**
	 * When false, crossing the trigger only starts the loading view and onRefresh is not called.
	 */
	private boolean triggerRefresh;
	/**
	 * One-shot guard, so each listener instance triggers loading at most once.
	 */
	private boolean loadingTriggered;
	final BosomPullRefreshRecyclerView recyclerView;
	public PullOverAnimatorListener(
			BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView,
			View headerView, int endMargin,boolean isRefresh) {
		this.recyclerView = bosomPullRefreshRecyclerView;
		this.triggerRefresh = isRefresh;
		targetView = headerView;
		targetTopMargin = endMargin;
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerView
				.getLayoutParams();
		if (params != null) {
			startTopMargin = params.topMargin;
		}
		// Signed, and negative when the header moves up; the start is 0 if the header has no
		// layout params.
		marginDistance = targetTopMargin - startTopMargin;
	}
	/** 这里的实现如下</br>
	 * 
	 * 1.每次执行时对headView topMargin赋值,并调用对应的Loading进行Pull动画<br/>
	 * 2.topMargin超过触发位置时开始loading,需要刷新时再调用refresh<br/>
	 */
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
		// fails this cast.
		float ratio = (Float)valueAnimator.getAnimatedValue();
		// Example: start 0, target 200, ratio 0.25 gives 200 - 200 * 0.75 = 50, and ratio 1 lands
		// exactly on the target.
		int updateMargin = (int) (targetTopMargin - marginDistance * (1 - ratio));
		ViewGroup.MarginLayoutParams targetParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
		targetParams.topMargin = updateMargin;
		// Both arguments are offsets from the start margin: progress so far and total distance.
		recyclerView.mHeaderLoadingView.onPullOver(updateMargin - startTopMargin, targetTopMargin - startTopMargin);
		targetView.requestLayout();
		// Checked on every update; the first frame at or past mLoadingViewTopMargin plus
		// mRefreshDistance runs startLoading and, if triggerRefresh is set, onRefresh once.
		if(!loadingTriggered && updateMargin >= (recyclerView.mLoadingViewTopMargin + recyclerView.mRefreshDistance)){
			loadingTriggered = true;
			recyclerView.mHeaderLoadingView.startLoading();
			if(recyclerView.mRefreshListener!=null && this.triggerRefresh){//仅在需要触发刷新时调用
				recyclerView.soundPlay(1);
				recyclerView.mRefreshListener.onRefresh();
			}
		}
	}
	
	
}
