/*
 * When an animation ends, shows the action prompt with the stored text. It then posts a
 * PromptTranslateInTask, which plays the translate-in animation only for non-empty text.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;
import android.view.animation.Animation;

final class PromptShowAnimationListener implements Animation.AnimationListener {
	final String text;
	final SimpleFaceDetectPattern pattern;

	PromptShowAnimationListener(SimpleFaceDetectPattern simpleFaceDetectPattern, String playText) {
		this.pattern = simpleFaceDetectPattern;
		this.text = playText;
	}

	public final void onAnimationEnd(Animation animation) {
		this.pattern.mActionPrompt.setVisibility(View.VISIBLE);
		this.pattern.mActionPrompt.setText(this.text);
		// Posted, so the slide-in starts on a later pass of the message queue.
		this.pattern.mActionPrompt.post(new PromptTranslateInTask(this));
	}

	public final void onAnimationRepeat(Animation animation) {}

	public final void onAnimationStart(Animation animation) {}
}
