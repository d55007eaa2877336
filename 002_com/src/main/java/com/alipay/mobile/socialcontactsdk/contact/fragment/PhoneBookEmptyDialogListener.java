/*
 * Dialog button listener that does nothing for any button index; the stored fragment is never
 * read.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;

final class PhoneBookEmptyDialogListener implements DialogInterface.OnClickListener {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookEmptyDialogListener(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
