/*
 * Background task that sends the add-friend request through the generated activity with one
 * from-type argument; failures go to the default uncaught-exception handler.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AddFriendSingleArgTask extends BackgroundExecutor.Task {
    final String fromType;
    final AddFriendReqActivity_ activity;

    AddFriendSingleArgTask(AddFriendReqActivity_ activity, String id, String serial, String fromType) {
        super(id, 0, serial);
        this.activity = activity;
        // Stored once and forwarded unchanged to runSendAddFriendRequest.
        this.fromType = fromType;
    }

    @Override
    public final void execute() {
        try {
            AddFriendReqActivity_.runSendAddFriendRequest(this.activity, this.fromType);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
