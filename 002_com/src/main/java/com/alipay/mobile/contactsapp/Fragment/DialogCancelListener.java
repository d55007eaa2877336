/*
 * When the mobile contacts page's dialog is cancelled, this dismisses the dialog, sends the
 * activity back, and then marks the page as detached.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final MobileContactPage page;

    DialogCancelListener(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        page.activity.onBackPressed();
        page.detached = true;
    }
}
