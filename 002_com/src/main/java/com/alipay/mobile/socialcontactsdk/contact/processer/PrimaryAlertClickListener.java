/*
 * Confirm button handler for the activity alert in ShowAlertDialogTask: it closes the dialog
 * first, then reports a null account, not cancelled, to the helper.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.content.DialogInterface;

final class PrimaryAlertClickListener
implements DialogInterface.OnClickListener {
    final ShowAlertDialogTask owner;

    PrimaryAlertClickListener(ShowAlertDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.owner.helper.onAccountReturned(null, false);
    }
}
