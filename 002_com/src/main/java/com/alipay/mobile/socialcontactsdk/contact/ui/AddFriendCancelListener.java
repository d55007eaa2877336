/*
 * Dialog click handler that closes the add-friend dialog activity. It ignores the button index, so
 * any button routed here has the same effect.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.DialogInterface;

final class AddFriendCancelListener implements android.content.DialogInterface.OnClickListener {
    final AddFriendDialogActivity parent;

    AddFriendCancelListener(final AddFriendDialogActivity addFriendDialogActivity) {
        this.parent = addFriendDialogActivity;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        this.parent.finish();
    }
}
