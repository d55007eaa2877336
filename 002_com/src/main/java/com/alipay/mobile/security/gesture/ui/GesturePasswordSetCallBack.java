/*
 * Gesture service callback that passes each verification result unchanged to the settings
 * activity's onVerifyGestureResult.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.framework.service.ext.security.GestureCallBack;

final class GesturePasswordSetCallBack implements GestureCallBack {
	final GesturePasswordSetActivity activity;

	GesturePasswordSetCallBack(final GesturePasswordSetActivity activity) {
		this.activity = activity;
	}

	public void onGestureResult(boolean result) {
		this.activity.onVerifyGestureResult(result);
	}
}
