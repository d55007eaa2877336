/*
 * Positive-button handler that keeps the application open when a caller callback exists, reporting
 * null to it before dismissing router.dialog. With no callback it dismisses the dialog and calls
 * router.closeApplication.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.scan.tool.ResultCallback;

final class ResultOrDismissPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
    final ResultCallback callback;
    final CodeRouter router;

    ResultOrDismissPositiveListener(CodeRouter router, ResultCallback callback) {
        this.router = router;
        this.callback = callback;
    }

    public final void onClick() {
        if (this.callback != null) {
            this.callback.onResult(null);
            this.router.dialog.dismiss();
            return;
        }
        this.router.dialog.dismiss();
        this.router.closeApplication();
    }
}
