/*
 * Handler holding a reference to its SimpleFaceDetectActivity but adding no message handling of
 * its own.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.os.Handler;

final class FaceDetectHandler extends Handler {
	final SimpleFaceDetectActivity activity;

	FaceDetectHandler(SimpleFaceDetectActivity activity) {
		this.activity = activity;
	}
}
