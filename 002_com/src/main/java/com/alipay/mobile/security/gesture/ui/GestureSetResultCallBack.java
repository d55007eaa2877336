/*
 * Gesture service callback for the settings activity. A failed result is logged and sends the
 * security logout broadcast. A success logs unlock-mode and scene-mode changes only when the
 * captured flag is false, and does nothing otherwise.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;

final class GestureSetResultCallBack implements GestureCallBack {
	final boolean flag;
	final GesturePasswordSetActivity activity;

	GestureSetResultCallBack(final GesturePasswordSetActivity activity, final boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public void onGestureResult(boolean result) {
		if (!result) {
			LoggerFactory.getTraceLogger().error("GesturePasswordSetActivity", "settingGesture error");
			this.activity.sendSecurityLogoutBroadcast();
		} else if (!flag) {
			this.activity.logUnlockModeChange("none", "gesture");
			this.activity.logSceneModeChange("none", "convenient");
		}
	}
}
