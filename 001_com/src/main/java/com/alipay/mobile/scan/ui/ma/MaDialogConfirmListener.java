/*
 * Handles the positive button of a notice dialog over a MaScanTopView. It deactivates the view and
 * closes the dialog. Then, only if a callback is set, it sets mode -2 and stops scanning.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class MaDialogConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final MaScanTopView topView;
    final APNoticePopDialog dialog;

    MaDialogConfirmListener(MaScanTopView maScanTopView, APNoticePopDialog aPNoticePopDialog) {
        this.topView = maScanTopView;
        this.dialog = aPNoticePopDialog;
    }

    public final void onClick() {
        this.topView.deactivate();
        this.dialog.dismiss();
        if (this.topView.topViewCallback != null) {
            this.topView.topViewCallback.setMode(-2);
            this.topView.topViewCallback.stopScan();
        }
    }
}
