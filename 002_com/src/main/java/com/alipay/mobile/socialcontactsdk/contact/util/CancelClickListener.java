/*
 * Negative-button handler for the blacklist confirmation dialog; its onClick is empty, so
 * cancelling makes no RPC and calls no listener.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class CancelClickListener implements AUNoticeDialog.OnClickNegativeListener {
    final BlacklistConfirmRunnable outer;

    CancelClickListener(BlacklistConfirmRunnable blacklistConfirmRunnable) {
        this.outer = blacklistConfirmRunnable;
    }

    public final void onClick() {
    }
}
