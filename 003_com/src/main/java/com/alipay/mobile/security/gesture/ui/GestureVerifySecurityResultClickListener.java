/*
 * Handles the confirm button of the security result dialog. For every result code except 1832, it
 * continues with onSecurityResultAlertConfirmed, using keepOpen and the activity's currentUser.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

final class GestureVerifySecurityResultClickListener implements DialogInterface.OnClickListener {
    final boolean keepOpen;
    final GestureVerifyActivity activity;
    final MobileSecurityResult result;

    GestureVerifySecurityResultClickListener(GestureVerifyActivity gestureVerifyActivity, MobileSecurityResult mobileSecurityResult, boolean z) {
        this.activity = gestureVerifyActivity;
        this.result = mobileSecurityResult;
        this.keepOpen = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Because equalsIgnoreCase is called on the constant, a null result code counts as not
        // 1832 and still leads to the follow-up.
        if (!"1832".equalsIgnoreCase(this.result.getResultCode())) {
            this.activity.onSecurityResultAlertConfirmed(this.keepOpen, this.activity.currentUser);
        }
    }
}
