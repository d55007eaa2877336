/*
 * Handles the negative button of a notice dialog. It dismisses the router's shared dialog first
 * and then calls router.closeApplication.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class CancelNegativeListener implements APNoticePopDialog.OnClickNegativeListener {
    final CodeRouter router;

    CancelNegativeListener(CodeRouter router) {
        this.router = router;
    }

    public final void onClick() {
        this.router.dialog.dismiss();
        this.router.closeApplication();
    }
}
