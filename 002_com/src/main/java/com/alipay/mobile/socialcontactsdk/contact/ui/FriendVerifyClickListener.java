/*
 * Click listener that shows a progress dialog and then sends the text typed in the activity's
 * message box as a friend request.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.text.TextUtils;
import android.view.View;

final class FriendVerifyClickListener
implements View.OnClickListener {
    FriendVerifyClickListener(FriendVerifyActivity friendVerifyActivity) {
        this.activity = friendVerifyActivity;
    }

    final FriendVerifyActivity activity;
    @Override
    public final void onClick(View view) {
        // With no target user id the click does nothing, so neither the dialog nor a request
        // appears.
        if (!TextUtils.isEmpty((CharSequence)this.activity.targetUserId)) {
            this.activity.showProgressDialog(null);
            this.activity.sendAddFriendRequest(this.activity.messageInputBox.getInputedText());
        }
    }

}
