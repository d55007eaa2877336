/*
 * Dialog button handler for the add-friend search page. Its onClick has an empty body, so a click
 * triggers nothing here.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    private final AddFriendSearchPage page;

    EmptyDialogClickListener(AddFriendSearchPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
