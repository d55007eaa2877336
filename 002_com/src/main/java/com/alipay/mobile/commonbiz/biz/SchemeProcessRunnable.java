/*
 * Posted 50 ms ahead by processGestureCallBack, it hands the uri to the scheme service through
 * processScheme and then finishes a scheme-launched activity.
 */
package com.alipay.mobile.commonbiz.biz;

import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.splash.LaunchUtil;

class SchemeProcessRunnable implements Runnable {
    final LaunchRouter router;
    final Uri uri;

    SchemeProcessRunnable(LaunchRouter paramLaunchRouter, Uri paramUri){
        router = paramLaunchRouter;
        uri = paramUri;
    }

    public void run(){
        router.processScheme(uri);
        // Non-scheme launches keep their activity; a failure to finish is only logged.
        if (LaunchUtil.isSchemeLaunch(router.mActivity)) {
        	try {
        		router.mActivity.finish();
        	}catch (Exception e) {
				LoggerFactory.getTraceLogger().error(LaunchRouter.TAG, e);
			}
        }
    }
}
