/*
 * View Animation that slides a header's top margin from its value at construction to a given end
 * margin, requesting layout on each frame. The finished flag, set by the two animation listeners
 * here, stops a completed animation from writing margins.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 与recyclerview中的topMargin相关的动画
 */
final class TopMarginAnimation extends Animation {
	private View targetView;
	private int targetTopMargin;
	/**
	 * Read once in the constructor, and 0 when the header has no layout params.
	 */
	private int startTopMargin;
	private int marginDistance;

	protected TopMarginAnimation(
			BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView,
			View headerView, int endMargin) {
		this.recyclerView = bosomPullRefreshRecyclerView;
		targetView = headerView;
		targetTopMargin = endMargin;
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerView
				.getLayoutParams();
		if (params != null) {
			startTopMargin = params.topMargin;
		}
		marginDistance = targetTopMargin - startTopMargin;
	}

	final BosomPullRefreshRecyclerView recyclerView;
	/**
	 * While true, applyTransformation leaves the margin alone.
	 */
	boolean finished;

	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		if (!finished) {
			// Example: start -150 and end 0 give a distance of 150; at interpolatedTime 0.4 the
			// margin is 0 - 150 * 0.6 = -90.
			int updateMargin = (int) (targetTopMargin - marginDistance * (1 - interpolatedTime));
			ViewGroup.MarginLayoutParams targetParams = (ViewGroup.MarginLayoutParams) targetView
					.getLayoutParams();
			targetParams.topMargin = updateMargin;
			targetView.requestLayout();
		}
	}
};
