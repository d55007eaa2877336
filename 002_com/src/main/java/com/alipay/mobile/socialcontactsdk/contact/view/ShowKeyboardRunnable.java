/*
 * Deferred task that opens the soft keyboard for an edit field, using whatever activity the dialog
 * holds at the moment it runs rather than at construction.
 */
package com.alipay.mobile.socialcontactsdk.contact.view;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

public final class ShowKeyboardRunnable implements Runnable {
    final APEditText editText;
    final AddFriendVerifyDialog dialog;

    public ShowKeyboardRunnable(AddFriendVerifyDialog addFriendVerifyDialog, APEditText aPEditText) {
        this.dialog = addFriendVerifyDialog;
        this.editText = aPEditText;
    }

    public final void run() {
        KeyBoardUtil.showKeyBoard(this.dialog.activity, this.editText);
    }
}
