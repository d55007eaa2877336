/*
 * Covers the case where the account-choice dialog is cancelled without a pick. It still reports
 * the close to the activity, as AccountPickListener does after a pick.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.content.DialogInterface;

final class DialogCancelListener implements android.content.DialogInterface.OnCancelListener {

    final  CombinedRelationSelectActivity activity;

    DialogCancelListener(CombinedRelationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.onPickDialogClosed();
    }
}
