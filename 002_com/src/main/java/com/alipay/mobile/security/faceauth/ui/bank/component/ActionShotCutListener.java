/*
 * Animation listener for a SimpleFaceDetectPattern that hides the action shortcut view when its
 * animation ends and ignores start and repeat events.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;
import android.view.animation.Animation;

final class ActionShotCutListener implements Animation.AnimationListener {
	final SimpleFaceDetectPattern pattern;

	ActionShotCutListener(SimpleFaceDetectPattern pattern) {
		this.pattern = pattern;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		pattern.mActionShotCutView.setVisibility(View.GONE);
		// Clearing the animation leaves the hidden view with no finished animation still attached.
		pattern.mActionShotCutView.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
