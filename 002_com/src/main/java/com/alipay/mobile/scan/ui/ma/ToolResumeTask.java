/*
 * Wraps the tool view's onFlashOn call in a runnable, as the counterpart of ToolPauseTask.
 */
package com.alipay.mobile.scan.ui.ma;

/**
 * 触发onFlashOn的Task
 */
final class ToolResumeTask implements Runnable {
    /**
     * UI 操作对象
     */
    final ToolScanTopView view;

    /**
     * 构造函数
     *
     * @param aView ToolScanTopView
     */
    ToolResumeTask(final ToolScanTopView aView) {
        view = aView;
    }

    @Override
    public final void run() {
        view.onFlashOn();
    }
}
