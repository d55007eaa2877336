/*
 * Runnable that hides one FlashSquare by setting it to GONE when run. It is the counterpart of
 * ShowFlashSquareRunnable, which shows and starts a square.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;

import com.alipay.mobile.security.faceauth.widget.FlashSquare;

final class HideFlashSquareRunnable implements Runnable {
	final FlashSquare square;
	final SimpleFaceDetectPattern pattern;

	HideFlashSquareRunnable(SimpleFaceDetectPattern pattern,
			FlashSquare square) {
		this.pattern = pattern;
		this.square = square;
	}

	@Override
	public void run() {
		square.setVisibility(View.GONE);
	}
}
