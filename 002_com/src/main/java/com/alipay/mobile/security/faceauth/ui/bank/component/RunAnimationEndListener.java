/*
 * Clears the pattern's isRunAnimation flag when the animation ends; start and repeat do nothing,
 * so the flag changes only at the end.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.animation.Animation;

final class RunAnimationEndListener implements Animation.AnimationListener {
	final SimpleFaceDetectPattern pattern;

	RunAnimationEndListener(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}

	public final void onAnimationEnd(Animation animation) {
		this.pattern.isRunAnimation = false;
	}

	public final void onAnimationRepeat(Animation animation) {}

	public final void onAnimationStart(Animation animation) {}
}
