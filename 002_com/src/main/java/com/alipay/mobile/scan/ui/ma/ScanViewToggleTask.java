/*
 * A reusable runnable whose show flag, set before posting, picks which view method runs:
 * onCameraClosed when true, onFlashOn when false.
 */
package com.alipay.mobile.scan.ui.ma;

/**
 * 切换视图状态的Task
 */
public final class ScanViewToggleTask implements Runnable {
    /**
     * 为true时调用onCameraClosed，否则调用onFlashOn
     */
    public boolean show;

    /**
     * 所属视图
     */
    final MaScanTopView view;

    /**
     * 构造函数
     *
     * @param aView 所属视图
     */
    public ScanViewToggleTask(final MaScanTopView aView) {
        view = aView;
    }

    @Override
    public final void run() {
        // show is read when run executes, not when the task is posted.
        if (show) {
            view.onCameraClosed();
        } else {
            view.onFlashOn();
        }
    }
}
