/*
 * Positive-button handler for the add-friend input dialog that passes the typed text on.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.alipay.mobile.commonui.widget.APInputDialog.OnClickPositiveListener;

final class AddFriendPositiveListener implements OnClickPositiveListener {
    final AddFriendDialogActivity parent;
    final AddFriendDialogActivity.OnConfirmListener listener;

    AddFriendPositiveListener(final AddFriendDialogActivity addFriendDialogActivity,
            final AddFriendDialogActivity.OnConfirmListener listener) {
        this.parent = addFriendDialogActivity;
        this.listener = listener;
    }

    public final void onClick(final String input) {
        // With a listener, the text goes to onConfirmWithMessage and this handler does not finish
        // the activity. With no listener, the activity finishes and the input is dropped.
        if (this.listener != null) {
            this.listener.onConfirmWithMessage(input);
        } else {
            this.parent.finish();
        }
    }
}
