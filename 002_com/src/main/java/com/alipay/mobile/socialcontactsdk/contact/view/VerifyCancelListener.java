/*
 * Cancel handler for the verification dialog: it reports state 0 for the target user and then
 * releases the dialog.
 */
package com.alipay.mobile.socialcontactsdk.contact.view;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

public final class VerifyCancelListener
        implements android.content.DialogInterface.OnCancelListener {

    final ContactAccount account;
    final AddFriendVerifyDialog dialog;

    public VerifyCancelListener(AddFriendVerifyDialog afvd, ContactAccount contactaccount) {
        dialog = afvd;
        account = contactaccount;
    }

    public final void onCancel(DialogInterface dialoginterface) {
        // State 0 still makes onRequestResult remove the user from recommendations and send
        // onResult(true).
        AddFriendVerifyDialog.dispatchRequestResult(dialog, account.userId, 0);
        dialog.release();
    }
}
