/*
 * Finishes the activity it was given when any button of the verification-failure alert is pressed.
 * It ignores both the button index and the dialog.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class VerifyFailDialogClickListener implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;

    final VerifyIdentityListener2 listener;

    VerifyFailDialogClickListener(VerifyIdentityListener2 listener, BaseFragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
