package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

/**
 * PointCutRunnable subclass whose final onPointCut adds no work, so a run only goes through the
 * base class path.
 */
public class StartActivityRunnable extends PointCutRunnable {
    public StartActivityRunnable(long time, String s, Object target, Object[] args) {
        super(time, s, target, args);
    }

    @Override
    public final void onPointCut(long time, Object[] args) {
    }
}
