/*
 * Negative-button handler for the add-friend input dialog. It hides the soft keyboard from the
 * edit text, notifies the optional confirm listener, then finishes the activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APInputDialog.OnClickNegativeListener;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class AddFriendNegativeListener implements OnClickNegativeListener {
    final AddFriendDialogActivity parent;
    final APEditText editText;
    final AddFriendDialogActivity.OnConfirmListener listener;

    AddFriendNegativeListener(final AddFriendDialogActivity addFriendDialogActivity,
            final APEditText editText, final AddFriendDialogActivity.OnConfirmListener listener) {
        this.parent = addFriendDialogActivity;
        this.editText = editText;
        this.listener = listener;
    }

    public final void onClick() {
        KeyBoardUtil.hideKeyBoard(this.parent, this.editText);
        // The negative button still calls onConfirm, but without the typed message. A null
        // listener skips that call, and the activity closes either way.
        if (this.listener != null) {
            this.listener.onConfirm();
        }
        this.parent.finish();
    }
}
