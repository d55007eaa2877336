/*
 * Listener for the pattern's second flash square. It makes the square visible when its animation
 * starts and, when it ends, passes the same square to startFlashDelayed with 100.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;

import com.alipay.mobile.security.faceauth.widget.FlashSquare;

final class FlashView2Listener implements FlashSquare.Listener {
	final SimpleFaceDetectPattern pattern;

	FlashView2Listener(SimpleFaceDetectPattern pattern) {
		this.pattern = pattern;
	}

	@Override
	public void onAnimationEnd() {
		pattern.startFlashDelayed(pattern.mFlashView2, 100);
	}

	@Override
	public void onAnimationStart() {
		pattern.mFlashView2.setVisibility(View.VISIBLE);
	}

}
