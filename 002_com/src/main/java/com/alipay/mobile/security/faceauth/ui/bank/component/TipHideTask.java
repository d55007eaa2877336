/*
 * Runnable that stops the tip icon's animation and then hides the whole tip container with GONE,
 * so it takes no layout space.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;

final class TipHideTask implements Runnable {
	final SimpleFaceDetectPattern pattern;

	TipHideTask(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}

	public final void run() {
		this.pattern.mActionTipIcon.clearAnimation();
		this.pattern.mTipContainer.setVisibility(View.GONE);
	}
}
