/*
 * Handles the positive button of a notice dialog on the tool view. It deactivates the view,
 * dismisses the dialog, and asks the view's callback to stop scanning if a callback is set.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/**
 * 对话框的点击事件处理
 */
final class ToolDialogConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    /**
     * UI 操作对象
     */
    final ToolScanTopView view;

    /**
     * 对话框
     */
    final APNoticePopDialog dialog;

    /**
     * 构造函数
     *
     * @param aView   ToolScanTopView
     * @param aDialog 对话框
     */
    ToolDialogConfirmListener(final ToolScanTopView aView, final APNoticePopDialog aDialog) {
        view = aView;
        dialog = aDialog;
    }

    @Override
    public final void onClick() {
        view.deactivate();
        // 关闭对话框
        dialog.dismiss();
        // topViewCallback may be null, and then only the view and dialog are reset.
        if (view.topViewCallback != null) {
            view.topViewCallback.stopScan();
        }
    }
}
