/*
 * Finishes the router's activity, logging rather than propagating any exception;
 * entryProcessWhenAlive posts it 1 s later for scheme launches.
 */
package com.alipay.mobile.commonbiz.biz;

import com.alipay.mobile.common.logging.api.LoggerFactory;

class SafeFinishRunnable implements Runnable {
    final LaunchRouter router;

    SafeFinishRunnable(LaunchRouter paramLaunchRouter) {
    	router = paramLaunchRouter;
    }

    public void run() {
    	try {
    		router.mActivity.finish();
    	}catch (Exception e) {
			LoggerFactory.getTraceLogger().error(LaunchRouter.TAG, e);
		}
    }
}
