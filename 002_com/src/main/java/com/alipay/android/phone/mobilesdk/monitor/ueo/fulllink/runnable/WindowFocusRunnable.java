package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

/**
 * Takes the captured time and pointcut arguments; onPointCut adds nothing.
 */
public class WindowFocusRunnable extends PointCutRunnable {
    public WindowFocusRunnable(long time, String s, Object target, Object[] args) {
        super(time, s, target, args);
    }

    @Override
    public final void onPointCut(long time, Object[] args) {
    }
}
