/*
 * Handles a tap in the account-choice dialog. The tapped index picks a ContactAccount from the
 * captured list, and that account is toggled in the activity's selection. The dialog is then
 * dismissed and the activity is told the pick dialog closed.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.List;

final class AccountPickListener implements android.content.DialogInterface.OnClickListener {

    final  CombinedRelationSelectActivity activity;
    final  List list;

    AccountPickListener(CombinedRelationSelectActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index must be within the list, and the cast expects each element to be a
        // ContactAccount.
        activity.toggleAccountSelection((ContactAccount) list.get(i));
        dialogInterface.dismiss();
        activity.onPickDialogClosed();
    }
}
