/*
 * Animator update listener that sets each interpolated color from a ValueAnimator as a FullView's
 * background and logs each frame's value at debug level.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.animation.ValueAnimator;

import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;

final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final FullView view;
	ColorUpdateListener(FullView v){
		this.view = v;
	}
	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
	    // The cast holds for animators with Integer values, such as the ArgbEvaluator animator
	    // built in FullView.animateBackground.
	    int value = ((Integer) animator.getAnimatedValue()).intValue();
	    StandAloneLogger.getInstance();
	    StandAloneLogger.logDebug("FullViewAnimation", "onAnimationUpdate " + value);
	    
	    this.view.setBackgroundColor(value);
	}
}
