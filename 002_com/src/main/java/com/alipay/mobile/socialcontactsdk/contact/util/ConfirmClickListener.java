/*
 * Positive-button handler for the blacklist confirmation dialog; a click hands a
 * BlacklistSetAfterConfirmRunnable to BackgroundExecutor, so the RPC runs off the thread that
 * delivered the click.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ConfirmClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final BlacklistConfirmRunnable outer;

    ConfirmClickListener(BlacklistConfirmRunnable blacklistConfirmRunnable) {
        this.outer = blacklistConfirmRunnable;
    }

    public final void onClick() {
        BackgroundExecutor.execute(new BlacklistSetAfterConfirmRunnable(this));
    }
}
