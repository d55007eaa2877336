/*
 * Sets the action prompt's text to the stored string once an animation ends, so the old text stays
 * visible while it runs; start and repeat are ignored.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.animation.Animation;

final class PromptTextAnimationListener implements Animation.AnimationListener {
	final String text;
	final SimpleFaceDetectPattern pattern;

	PromptTextAnimationListener(SimpleFaceDetectPattern simpleFaceDetectPattern, String playText) {
		this.pattern = simpleFaceDetectPattern;
		this.text = playText;
	}

	public final void onAnimationEnd(Animation animation) {
		this.pattern.mActionPrompt.setText(this.text);
	}

	public final void onAnimationRepeat(Animation animation) {}

	public final void onAnimationStart(Animation animation) {}
}
