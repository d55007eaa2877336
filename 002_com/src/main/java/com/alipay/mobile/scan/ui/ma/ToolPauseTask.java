/*
 * Wraps the tool view's onCameraClosed call in a runnable that can be posted to a thread or
 * handler.
 */
package com.alipay.mobile.scan.ui.ma;

/**
 * 触发onCameraClosed的Task
 */
final class ToolPauseTask implements Runnable {
    /**
     * UI 操作对象
     */
    final ToolScanTopView view;

    /**
     * 构造函数
     *
     * @param aView ToolScanTopView
     */
    ToolPauseTask(final ToolScanTopView aView) {
        view = aView;
    }

    @Override
    public final void run() {
        view.onCameraClosed();
    }
}
