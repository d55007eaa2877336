/*
 * Passes the launch uri, which may be null, to the router service's callback with the application
 * context. startMain runs it on a new thread when no login is needed and inline before entry
 * otherwise. It relies on mMicroApplicationContext from doStartEntry, and a missing service means
 * nothing is called.
 */
package com.alipay.mobile.commonbiz.biz;

import android.net.Uri;

import com.alipay.android.tablauncher.RouterService;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;

class RouterCallbackRunnable implements Runnable {
	private Uri mUri;
    final LaunchRouter router;
    RouterCallbackRunnable(LaunchRouter paramLaunchRouter, Uri uri) {
    	router = paramLaunchRouter;
    	mUri = uri;
    }

    public void run() {
    	RouterService routerService = (RouterService) router.mMicroApplicationContext.findServiceByInterface(RouterService.class.getName());
        if (routerService != null) {
        	 try {
        		routerService.callback(router.mActivity.getApplicationContext(), mUri);
         	 } catch (Throwable exception) {
         	    MonitorLogger.exception(exception, "LaunchRouter.startMain().callback()");
                MonitorLogger.flush(true);
                MonitorLogger.upload(null);
                TraceLogger.e(LaunchRouter.TAG, exception);
         	 }
        }
    }
}
