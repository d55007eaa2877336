/*
 * Background task that runs the accept-friend-request step of the generated activity off the
 * calling thread, handing any throwable to the default uncaught-exception handler.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AddFriendRefreshTask extends BackgroundExecutor.Task {
    final AddFriendReqActivity_ activity;

    AddFriendRefreshTask(AddFriendReqActivity_ activity, String id, String serial) {
        // The zero is the executor's delay.
        super(id, 0, serial);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            AddFriendReqActivity_.runAcceptFriendRequest(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
