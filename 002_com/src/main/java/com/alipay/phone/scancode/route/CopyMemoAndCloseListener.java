/*
 * Positive-button handler that copies the route response's memo text to the clipboard and shows
 * the url_copy_successful toast. It then reports a null result to the caller's callback and
 * dismisses router.dialog, leaving the application open.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.tool.ResultCallback;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.alipay.phone.scancode.config2.StringRes;

final class CopyMemoAndCloseListener implements APNoticePopDialog.OnClickPositiveListener {
    final ResultCallback callback;
    final RouteRes response;
    final CodeRouter router;

    CopyMemoAndCloseListener(CodeRouter router, RouteRes routeRes, ResultCallback callback) {
        this.router = router;
        this.response = routeRes;
        this.callback = callback;
    }

    public final void onClick() {
        ScanUtils.copyToClipboard(this.router.getActivity(), this.response.memo);
        AlipayApplication.getInstance().getMicroApplicationContext().Toast(this.router.getActivity().getResources().getString(StringRes.url_copy_successful), 0);
        // The callback is called without a null check, so this listener needs a non-null callback;
        // it runs before the dialog is dismissed.
        this.callback.onResult(null);
        this.router.dialog.dismiss();
    }
}
