/*
 * Holds the arguments for a blacklist change and, when run, passes them unchanged to
 * FriendsInfoUtil.setOrCancelBlacklistByRpc with no confirmation dialog; the caller chooses which
 * thread runs it.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.app.Activity;

final class BlacklistSetRunnable implements Runnable {
    final Activity activity;
    final String userId;
    final boolean addFlag;
    final boolean notifyFlag;
    final FriendsInfoUtil.OnBlacklistSetListener listener;

    BlacklistSetRunnable(Activity activity, String userId, boolean addFlag, boolean notifyFlag, FriendsInfoUtil.OnBlacklistSetListener onBlacklistSetListener) {
        this.activity = activity;
        this.userId = userId;
        this.addFlag = addFlag;
        this.notifyFlag = notifyFlag;
        this.listener = onBlacklistSetListener;
    }

    public final void run() {
        FriendsInfoUtil.setOrCancelBlacklistByRpc(this.activity, this.userId, this.addFlag, this.notifyFlag, this.listener);
    }
}
