/*
 * Negative-button handler that dismisses the router's current dialog and then calls
 * router.closeApplication, the same steps as CancelNegativeListener.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DismissNegativeListener implements APNoticePopDialog.OnClickNegativeListener {
    final CodeRouter router;

    DismissNegativeListener(CodeRouter router) {
        this.router = router;
    }

    public final void onClick() {
        this.router.dialog.dismiss();
        this.router.closeApplication();
    }
}
