/*
 * Dialog confirm handler: it queues the add-friend request on a background thread, then closes the
 * activity.
 */
package com.alipay.mobile.cardbiz.friends.ui;

import android.content.DialogInterface;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AddFriendClickListener implements DialogInterface.OnClickListener {
    final CardAddFriendTransparentActivity activity;

    AddFriendClickListener(CardAddFriendTransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //添加好友
        BackgroundExecutor.execute(new AddFriendRunnable(activity));
        // Finishing here does not cancel the queued task, which keeps the activity reference so it
        // can read extras.
        activity.finish();
    }
}
