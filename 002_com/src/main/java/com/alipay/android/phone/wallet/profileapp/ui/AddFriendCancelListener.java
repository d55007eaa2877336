/*
 * Dialog click listener that calls ignoreFriendRequest on the activity it was built with,
 * whichever button index it receives.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;

final class AddFriendCancelListener implements DialogInterface.OnClickListener {
    private final AddFriendReqActivity activity;

    AddFriendCancelListener(AddFriendReqActivity activity) {
      this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int val) {
      this.activity.ignoreFriendRequest();
    }
  }
