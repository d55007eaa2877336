/*
 * Gesture callback created by processPush: whatever the result, it schedules scheme processing of
 * the captured uri 50 ms later through processGestureCallBack.
 */
package com.alipay.mobile.commonbiz.biz;

import android.net.Uri;

import com.alipay.mobile.framework.service.ext.security.GestureCallBack;

class PushGestureCallBack implements GestureCallBack {
    final LaunchRouter router;
    final Uri uri;

    PushGestureCallBack(LaunchRouter paramLaunchRouter, Uri paramUri){
        router = paramLaunchRouter;
        uri = paramUri;
    }

    public void onGestureResult(boolean result){
        router.processGestureCallBack(uri);
    }
}
