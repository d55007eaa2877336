/*
 * Reports a cancelled account choice dialog to the helper as a null account with the cancel flag
 * set to true, where the click listeners pass false.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.content.DialogInterface;

final class AccountQueryCancelListener
implements DialogInterface.OnCancelListener {
    final AccountQueryHelper helper;

    AccountQueryCancelListener(AccountQueryHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.helper.onAccountReturned(null, true);
    }
}
