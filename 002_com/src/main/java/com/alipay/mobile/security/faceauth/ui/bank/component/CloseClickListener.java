/*
 * Passes a click on the close view to the pattern's listener as onClosing; with no listener set,
 * the click does nothing.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final SimpleFaceDetectPattern pattern;

	CloseClickListener(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}

	public final void onClick(View v) {
		if (this.pattern.mOnClickListener != null) {
			this.pattern.mOnClickListener.onClosing();
		}
	}
}
