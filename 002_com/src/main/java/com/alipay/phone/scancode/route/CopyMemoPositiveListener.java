/*
 * Positive-button handler that puts response.memo on the clipboard, toasts url_copy_successful,
 * dismisses router.dialog and then calls router.closeApplication. Unlike CopyMemoAndCloseListener,
 * it takes no callback and closes the application instead of handing control back to a caller.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.alipay.phone.scancode.config2.StringRes;

final class CopyMemoPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
    final RouteRes response;
    final CodeRouter router;

    CopyMemoPositiveListener(CodeRouter router, RouteRes routeRes) {
        this.router = router;
        this.response = routeRes;
    }

    public final void onClick() {
        ScanUtils.copyToClipboard(this.router.getActivity(), this.response.memo);
        AlipayApplication.getInstance().getMicroApplicationContext().Toast(this.router.getActivity().getResources().getString(StringRes.url_copy_successful), 0);
        this.router.dialog.dismiss();
        this.router.closeApplication();
    }
}
