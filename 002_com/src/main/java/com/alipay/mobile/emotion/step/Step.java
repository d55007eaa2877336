/*
 * Base for one unit of work. A runner calls onPreStart, then start. The step reports its outcome
 * to its single StepObserver through notifyStepSuccess or notifyStepError, and may leave output
 * through setData. When no observer is set, notifications are dropped. The default cancel only
 * reports a cancelled error and does not stop any running work.
 */
package com.alipay.mobile.emotion.step;

import com.alipay.mobile.common.logging.LogCatLog;

public abstract class Step {

    private static final String TAG = "Step";

    private final String mStepName;

    /**
     * Only one observer is held; setting a new one replaces the old.
     */
    private StepObserver mObserver;

    private Object data;

    public Step(String stepName) {
        mStepName = stepName;
    }

    public String getStepName() {
        return mStepName;
    }

    public void setStepObserver(StepObserver observer) {
        mObserver = observer;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }


    /**
     * cancel is true for a cancellation and false for a real failure.
     */
    protected void notifyStepError(boolean cancel) {
        if (mObserver != null) {
            mObserver.onStepError(this, cancel);
        }
    }
    protected void notifyStepSuccess() {
        if (mObserver != null) {
            mObserver.onStepSuccess(this);
        }
    }

    public void log(String s) {
        LogCatLog.d(TAG, getStepName() + "--->>" + s);
    }

    public void log(String s, Throwable e) {
        LogCatLog.e(TAG, getStepName() + "--->>" + s, e);
    }

    /**
     * 启动前检查
     *
     * @return true : ready to start
     */
    public abstract boolean onPreStart();

    /**
     * @return true : start success, else start fail
     */
    public abstract boolean start();

    /**
     * cancel task step
     */
    public void cancel() {
        // Subclasses with a loop override this to also stop their work, as PackageUnzipStep does.
        notifyStepError(true);
    }
}
