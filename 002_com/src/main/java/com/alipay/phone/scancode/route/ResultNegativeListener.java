/*
 * Negative-button handler for callers that supplied a callback. It reports null to the callback,
 * then dismisses router.dialog without closing the application; the callback is used unchecked, so
 * it must not be null.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.scan.tool.ResultCallback;

final class ResultNegativeListener implements APNoticePopDialog.OnClickNegativeListener {
    final ResultCallback callback;
    final CodeRouter router;

    ResultNegativeListener(CodeRouter router, ResultCallback callback) {
        this.router = router;
        this.callback = callback;
    }

    public final void onClick() {
        this.callback.onResult(null);
        this.router.dialog.dismiss();
    }
}
