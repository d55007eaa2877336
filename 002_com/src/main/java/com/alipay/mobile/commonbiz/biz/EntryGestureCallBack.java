/*
 * Gesture callback created by entryProcessWhenAlive: once the gesture service reports a result, it
 * logs and continues to entryToDefaultBundle with the uri and login flag captured at creation.
 */
package com.alipay.mobile.commonbiz.biz;

import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;

class EntryGestureCallBack implements GestureCallBack {
    final LaunchRouter router;
	final Uri uri;	
	final boolean needCallLogin;

	EntryGestureCallBack(LaunchRouter paramLaunchRouter, Uri paramUri, boolean paramBoolean) {
		router = paramLaunchRouter;
		uri = paramUri;
		needCallLogin = paramBoolean;
	}

	/**
	 * The result flag is not read, so success and failure both continue to entryToDefaultBundle.
	 */
	public void onGestureResult(boolean isSuccessedGesture) {
		LoggerFactory.getTraceLogger().debug(LaunchRouter.TAG, "LaunchRouter中手势服务回调entryToDefaultBundle()");
		router.entryToDefaultBundle(uri, needCallLogin);
	}
}
