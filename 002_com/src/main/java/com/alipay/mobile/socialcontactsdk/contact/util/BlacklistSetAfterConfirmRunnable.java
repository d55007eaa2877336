/*
 * Runs on the background executor after the user confirms. It forwards the parameters of the
 * BlacklistConfirmRunnable reached through the ConfirmClickListener to
 * FriendsInfoUtil.setOrCancelBlacklistByRpc.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

final class BlacklistSetAfterConfirmRunnable implements Runnable {
    final ConfirmClickListener outer;

    BlacklistSetAfterConfirmRunnable(ConfirmClickListener confirmClickListener) {
        this.outer = confirmClickListener;
    }

    public final void run() {
        FriendsInfoUtil.setOrCancelBlacklistByRpc(this.outer.outer.activity, this.outer.outer.userId, this.outer.outer.addFlag, this.outer.outer.notifyFlag, this.outer.outer.listener);
    }
}
