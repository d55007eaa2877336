/*
 * Confirm handler for the complete-info alert: it reaches the page binder through the click
 * listener that created it and refreshes the profile view, whatever button index is passed.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.content.DialogInterface;

final class CompleteInfoDialogListener implements DialogInterface.OnClickListener {
    final CompleteInfoClickListener clickListener;

    CompleteInfoDialogListener(CompleteInfoClickListener completeClickListener) {
        this.clickListener = completeClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.clickListener.adapter.refreshProfileView();
    }
}
