package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;
import com.alipay.mobile.security.faceauth.widget.FlashSquare;

final class FlashAnimationListener implements FlashSquare.Listener {
	final SimpleFaceDetectPattern pattern;

	FlashAnimationListener(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}

	public final void onAnimationEnd() {
		// At the end, mFlashView1 is shown again after 100 ms.
		this.pattern.startFlashDelayed(this.pattern.mFlashView1, 100);
	}

	public final void onAnimationStart() {
		// The flash view is shown as the animation begins.
		this.pattern.mFlashView1.setVisibility(View.VISIBLE);
	}
}
