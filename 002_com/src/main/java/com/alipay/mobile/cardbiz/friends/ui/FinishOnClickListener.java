/*
 * Dialog cancel handler that closes CardAddFriendTransparentActivity without adding the friend.
 */
package com.alipay.mobile.cardbiz.friends.ui;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final CardAddFriendTransparentActivity activity;

    FinishOnClickListener(CardAddFriendTransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
