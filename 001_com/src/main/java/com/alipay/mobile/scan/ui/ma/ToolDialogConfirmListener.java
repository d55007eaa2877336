/*
 * Handles the positive button of a notice dialog over a ToolScanTopView. It deactivates the view
 * and dismisses the dialog, then, when a callback is set, tells it the dialog was confirmed.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ToolDialogConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final ToolScanTopView topView;
    final APNoticePopDialog dialog;

    ToolDialogConfirmListener(ToolScanTopView toolScanTopView, APNoticePopDialog aPNoticePopDialog) {
        this.topView = toolScanTopView;
        this.dialog = aPNoticePopDialog;
    }

    public final void onClick() {
        this.topView.deactivate();
        this.dialog.dismiss();
        if (this.topView.callback != null) {
            this.topView.callback.onDialogConfirmed();
        }
    }
}
