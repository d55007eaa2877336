package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * Starts a dynamic release check: DynamicReleaseRequestService runs the launcher with the
 * "hotpatch_isforce", "delay" and "dynamicrelease_when" extras given here.
 */
public class HotPatchUtils {

    /**
     * Set while the server limits release requests (see DynamicReleaseContext.processRpcLimit);
     * DynamicReleaseApi drops requests until it is ready. Null when there is no limit.
     */
    public static volatile RpcLimitDelay sDelay;

    /**
     * The same as trigDynamicReleaseSync, run on the async executor.
     */
    public static void trigDynamicRelease(final Context context, final boolean isForce, final boolean isDelay,
                                          final boolean isRetryContext, final StartTiming when) {
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trigDynamicReleaseSync(context, isForce, isDelay, isRetryContext, when);
            }
        }, "trigDynamicRelease");
    }

    /**
     * A release for one scene's resources (the biometrics framework names its scene): asked of
     * the request service through DynamicReleaseApi.requireBundle, so the callback hears how it
     * goes, and dropped like any request while sDelay is not ready.
     */
    public static void trigDynamicRelease(Context context, String scene, DynamicReleaseCallback callback) {
        DynamicReleaseApi.getInstance(context).requireBundle(scene, callback);
    }

    public static void trigDynamicReleaseSync(Context context, boolean isForce, boolean isDelay,
                                              boolean isRetryContext, StartTiming when) {
        TraceLogger.i("DynamicRelease", "trigDynamicReleaseSync(isForce=" + isForce + ", isDelay=" + isDelay
                + ", isRetryContext=" + isRetryContext + ", when=" + when + ")");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(),
                "com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestService"));
        intent.putExtra("hotpatch_isforce", isForce);
        intent.putExtra("delay", isDelay);
        intent.putExtra("dynamicrelease_when", when.getValue());
        try {
            context.startService(intent);
        } catch (Throwable t) {
            TraceLogger.w("DynamicRelease", t);
        }
    }
}
