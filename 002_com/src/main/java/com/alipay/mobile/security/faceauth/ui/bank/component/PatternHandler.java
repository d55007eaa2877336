/*
 * Handler holding a reference to its SimpleFaceDetectPattern but adding no message handling of its
 * own.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.os.Handler;

final class PatternHandler extends Handler {
	final SimpleFaceDetectPattern pattern;

	PatternHandler(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}
}
