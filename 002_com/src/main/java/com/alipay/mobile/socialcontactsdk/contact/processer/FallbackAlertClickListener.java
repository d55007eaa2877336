/*
 * Confirm button handler for the fragmentActivity alert in ShowAlertDialogTask: it closes the
 * dialog, then reports a null, uncancelled account to the helper.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.content.DialogInterface;

final class FallbackAlertClickListener
implements DialogInterface.OnClickListener {
    final ShowAlertDialogTask owner;

    FallbackAlertClickListener(ShowAlertDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.owner.helper.onAccountReturned(null, false);
    }
}
