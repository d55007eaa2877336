/*
 * Runnable that shows the scan_common_error message through router.showErrorDialog, but only while
 * the router's activity exists and is not finishing. Any exception from building or showing the
 * dialog is only logged.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.phone.scancode.config2.StringRes;

final class ErrorToastRunnable implements Runnable {
    final CodeRouter router;

    ErrorToastRunnable(CodeRouter router) {
        this.router = router;
    }

    public final void run() {
        if (this.router.getActivity() != null && !this.router.getActivity().isFinishing()) {
            try {
                this.router.showErrorDialog(this.router.getActivity().getResources().getString(StringRes.scan_common_error));
            } catch (Exception e) {
                Logger.e("CodeRouter", e.getLocalizedMessage());
            }
        }
    }
}
