/*
 * Hides the soft keyboard tied to the activity's search input box, and does nothing else.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class NewFriendsHideKeyboardRunnable implements Runnable {
    final NewFriendsActivity activity;

    NewFriendsHideKeyboardRunnable(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void run() {
        KeyBoardUtil.hideKeyBoard(this.activity, this.activity.searchInputBox);
    }
}
