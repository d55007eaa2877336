/*
 * Runnable that makes one FlashSquare visible and then starts its flash, so the animation begins
 * on a view that is already shown.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;

import com.alipay.mobile.security.faceauth.widget.FlashSquare;

final class ShowFlashSquareRunnable implements Runnable {
	final FlashSquare square;
	final SimpleFaceDetectPattern pattern;

	ShowFlashSquareRunnable(SimpleFaceDetectPattern pattern,
			FlashSquare square) {
		this.pattern = pattern;
		this.square = square;
	}

	@Override
	public void run() {
		square.setVisibility(View.VISIBLE);
		square.start();
	}
}
