/*
 * Cancel handler for the redirect dialog shown when the session result fails; it finishes the
 * activity held by the owning runnable.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

final class RedirectCancelListener implements DialogInterface.OnClickListener {
    final CreateSessionResultRunnable createSessionResultRunnable;

    RedirectCancelListener(CreateSessionResultRunnable createSessionResultRunnable) {
        this.createSessionResultRunnable = createSessionResultRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        createSessionResultRunnable.activity.finish();
    }
}
