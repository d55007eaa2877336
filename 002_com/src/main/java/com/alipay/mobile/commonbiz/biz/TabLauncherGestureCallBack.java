/*
 * Gesture callback for the cold-launch path of entryToDefaultBundle; whatever the result, it
 * launches the tab launcher with the stored extras.
 */
package com.alipay.mobile.commonbiz.biz;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

class TabLauncherGestureCallBack implements GestureCallBack {
    final LaunchRouter router;
	final Bundle bundle;	

	TabLauncherGestureCallBack(LaunchRouter paramLaunchRouter, Bundle paramBundle) {
		router = paramLaunchRouter;
		bundle = paramBundle;
	}

	public void onGestureResult(boolean isSucced) {
		// Clears the notify flag that entryToDefaultBundle set before requesting the gesture, then
		// launches.
		GestureDataCenter.getInstance().setNeedNotifyCallBack(false);
		router.launchTabLauncher(bundle);
	}
}
