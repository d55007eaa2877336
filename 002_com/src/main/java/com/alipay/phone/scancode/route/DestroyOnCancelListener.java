/*
 * Cancel listener that destroys the router's application as soon as the dialog is cancelled.
 */
package com.alipay.phone.scancode.route;

import android.content.DialogInterface;

final class DestroyOnCancelListener implements DialogInterface.OnCancelListener {
    final CodeRouter router;

    DestroyOnCancelListener(CodeRouter router) {
        this.router = router;
    }

    public final void onCancel(DialogInterface dialog) {
        this.router.getApplication().destroy(null);
    }
}
