/*
 * Confirm handler for the redirect dialog shown when the session result fails; it opens the
 * result's redirectUrl as an H5 page and does not finish the activity.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

import com.alipay.mobile.payee.util.JumpUtil;

final class RedirectConfirmListener implements DialogInterface.OnClickListener {
    final CreateSessionResultRunnable createSessionResultRunnable;

    RedirectConfirmListener(CreateSessionResultRunnable createSessionResultRunnable) {
        this.createSessionResultRunnable = createSessionResultRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        JumpUtil.openH5Url(createSessionResultRunnable.result.redirectUrl);
    }
}
