/*
 * Removes the follow bar from its parent once its animation ends and clears the presenter's
 * reference to it.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 关注条动画监听
 */
final class FollowBarAnimationListener implements AnimationListener {

	final A3DRenderPresenter presenter ; 
	/**
	 * .ctor()
	 */
	FollowBarAnimationListener(A3DRenderPresenter presenter) {
		this.presenter = presenter ;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		if (presenter.parent != null && presenter.lifeFollowBar != null) { 

			/* 移除关注条 */
			presenter.parent.removeView(presenter.lifeFollowBar) ;
			// Clearing the field makes the null check above skip a second removal, and lets other
			// code that checks lifeFollowBar see that the bar is gone.
			presenter.lifeFollowBar = null ;

		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) { 

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
