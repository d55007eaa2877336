/*
 * Point-cut task that reads the first intercepted argument as a Bundle and looks up its
 * "readyTime" long.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class NativeBizReadyRunnable extends PointCutRunnable {
    public NativeBizReadyRunnable(long time, String s, Object target, Object[] args) {
        super(time, s, target, args);
    }

    @Override
    public final void onPointCut(long time, Object[] args) {
        try {
            // An empty args array or a non-Bundle first argument throws here; the catch logs it
            // locally instead of leaving it to TimeStamperRunnable.run.
            Bundle bundle = (Bundle) args[0];
            if (bundle != null) {
                bundle.getLong("readyTime");
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", throwable);
        }
    }
}
