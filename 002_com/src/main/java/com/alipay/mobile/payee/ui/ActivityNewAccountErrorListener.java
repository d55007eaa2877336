/*
 * Dialog click handler for the empty-account alert raised by ActivityNewSubmitListener. On any
 * button it puts focus back on the account field of that listener's activity.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

final class ActivityNewAccountErrorListener implements DialogInterface.OnClickListener {
    final ActivityNewSubmitListener submitListener;

    ActivityNewAccountErrorListener(ActivityNewSubmitListener activityNewSubmitListener) {
        this.submitListener = activityNewSubmitListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.submitListener.activity.accountInput.getEtContent().requestFocus();
    }
}
