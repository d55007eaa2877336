/*
 * Positive-button handler that deactivates the top view and dismisses the given dialog. Then, if a
 * callback is attached, it sets mode -2 and stops scanning.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

/*package*/final class ScanCancelListener implements OnClickPositiveListener {
    final MaScanTopView view;
    final APNoticePopDialog dialog;

    ScanCancelListener(MaScanTopView view, APNoticePopDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    public final void onClick() {
        view.deactivate();
        dialog.dismiss();
        // Deactivation and dismissal above run even when there is no callback.
        if (view.topViewCallback != null) {
            view.topViewCallback.setMode(-2);
            view.topViewCallback.stopScan();
        }
    }

}
