/*
 * Handles a click in a dialog that lists ContactAccount choices. The clicked index picks the
 * account from the list given at construction, so that list must be in the same order as the
 * dialog's items.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.List;

final class SingleCombinedAccountPickListener implements DialogInterface.OnClickListener {
    final List accounts;
    final SingleCombinedSelectFragment fragment;

    SingleCombinedAccountPickListener(SingleCombinedSelectFragment singleCombinedSelectFragment, List list) {
        this.fragment = singleCombinedSelectFragment;
        this.accounts = list;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.handleSingleAccount((ContactAccount) this.accounts.get(i));
        // The dialog is dismissed only after handleSingleAccount returns. Then popupShowing is
        // cleared, the same flag that SingleCombinedCancelListener clears on cancel.
        dialogInterface.dismiss();
        this.fragment.popupShowing = false;
    }
}
