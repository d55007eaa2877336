/*
 * Adapts TimeStamperRunnable to intercepted calls by storing the point name, target and argument
 * array. Subclasses plug in through onPointCut, which receives the captured time and the argument
 * array.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

public abstract class PointCutRunnable extends TimeStamperRunnable {
    private String pointName;
    private Object target;
    private Object[] args;

    public PointCutRunnable(long time, String pointName, Object target, Object[] args) {
        super(time);
        this.pointName = pointName;
        this.target = target;
        this.args = args;
    }

    @Override
    public final void doRun(long time) {
        onPointCut(time, args);
    }

    public abstract void onPointCut(long time, Object[] args);
}
