/*
 * Finishes the router's activity; doStartEntry posts it after handing a direct scheme to the
 * scheme service, 3 s after a cold launch or 1 s otherwise.
 */
package com.alipay.mobile.commonbiz.biz;

class FinishActivityRunnable implements Runnable {
    final LaunchRouter router;

    FinishActivityRunnable(LaunchRouter paramLaunchRouter){
        router = paramLaunchRouter;
    }

    public void run(){
        router.mActivity.finish();
    }
}
