package com.alipay.mobile.security.faceauth.ui.bank.component;

import com.alipay.mobile.security.faceauth.widget.FlashSquare;

final class FlashAnimationListener implements FlashSquare.Listener {
	final SimpleFaceDetectPattern pattern;

	FlashAnimationListener(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}

	public final void onAnimationEnd() {
		// At the end, mFlashView1 and 100 are handed to the pattern's access$000.
		SimpleFaceDetectPattern.access$000(this.pattern, this.pattern.mFlashView1, 100);
	}

	public final void onAnimationStart() {
		// 0 is View.VISIBLE, so the flash view is shown as the animation begins.
		this.pattern.mFlashView1.setVisibility(0);
	}
}
