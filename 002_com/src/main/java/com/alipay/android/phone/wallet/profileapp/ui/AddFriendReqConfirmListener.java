/*
 * Handles the dialog's confirm button by starting the add-friend request with a true flag,
 * whichever button index arrives.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;

final class AddFriendReqConfirmListener implements DialogInterface.OnClickListener {
    private final AddFriendReqActivity activity;

    AddFriendReqConfirmListener(AddFriendReqActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.startAddFriend(true);
    }
}
