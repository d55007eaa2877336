/*
 * Background task that starts the add-friend flow on the generated activity, forwarding whether it
 * came from an invite; any failure goes to the default uncaught-exception handler.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AddFriendFlagTask extends BackgroundExecutor.Task {
    /**
     * Captured at construction and passed unchanged to runStartAddFriend.
     */
    final boolean fromInvite;
    final AddFriendReqActivity_ activity;

    AddFriendFlagTask(AddFriendReqActivity_ activity, String id, String serial, boolean fromInvite) {
        super(id, 0, serial);
        this.activity = activity;
        this.fromInvite = fromInvite;
    }

    @Override
    public final void execute() {
        try {
            AddFriendReqActivity_.runStartAddFriend(this.activity, this.fromInvite);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
