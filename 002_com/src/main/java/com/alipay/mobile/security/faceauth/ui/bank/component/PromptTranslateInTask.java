/*
 * Runnable that plays the pattern's translate-in animation on the action prompt, unless
 * StringUtil.isNullorEmpty holds for the text stored in the owning listener.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import com.alipay.mobile.security.bio.utils.StringUtil;

final class PromptTranslateInTask implements Runnable {
	final PromptShowAnimationListener listener;

	PromptTranslateInTask(PromptShowAnimationListener param) {
		this.listener = param;
	}

	public final void run() {
		if (!StringUtil.isNullorEmpty(this.listener.text)) {
			this.listener.pattern.mActionPrompt.startAnimation(this.listener.pattern.mAnimTranslateIn);
		}
	}
}
