/*
 * Positive-button handler that dismisses router.dialog and then calls router.closeApplication,
 * with no callback or other action in between.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DismissPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
    final CodeRouter router;

    DismissPositiveListener(CodeRouter router) {
        this.router = router;
    }

    public final void onClick() {
        this.router.dialog.dismiss();
        this.router.closeApplication();
    }
}
