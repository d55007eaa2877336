/*
 * Runnable that starts the pattern's translate-out animation on the action prompt, with no check
 * on its text, unlike the translate-in task.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

final class PromptTranslateOutTask implements Runnable {
	final SimpleFaceDetectPattern pattern;

	PromptTranslateOutTask(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}

	public final void run() {
		this.pattern.mActionPrompt.startAnimation(this.pattern.mAnimTranslateOut);
	}
}
