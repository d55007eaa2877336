/*
 * Click listener for an AUImageDialog. With a callback it reports null and dismisses the dialog;
 * otherwise it dismisses the dialog and calls router.closeApplication.
 */
package com.alipay.phone.scancode.route;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.scan.tool.ResultCallback;

final class ResultOrDismissClickListener implements View.OnClickListener {
    final ResultCallback callback;
    final AUImageDialog dialog;
    final CodeRouter router;

    ResultOrDismissClickListener(CodeRouter router, AUImageDialog dialog) {
        this.router = router;
        // The constructor always stores null, so onClick as constructed takes the
        // dismiss-and-close branch.
        this.callback = null;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if (this.callback != null) {
            this.callback.onResult(null);
            this.dialog.dismiss();
            return;
        }
        this.dialog.dismiss();
        this.router.closeApplication();
    }
}
