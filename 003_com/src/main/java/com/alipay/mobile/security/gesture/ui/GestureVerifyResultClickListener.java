/*
 * Handles the confirm button of the result dialog. For every result code except 194, it continues
 * with onResultAlertConfirmed, using keepOpen and the activity's currentUser.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;

final class GestureVerifyResultClickListener implements DialogInterface.OnClickListener {
    final boolean keepOpen;
    final GestureVerifyActivity activity;
    final ResultBean result;

    GestureVerifyResultClickListener(GestureVerifyActivity gestureVerifyActivity, ResultBean resultBean, boolean z) {
        this.activity = gestureVerifyActivity;
        this.result = resultBean;
        this.keepOpen = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // equalsIgnoreCase is called on the constant, so a null result code simply counts as not
        // 194 and still triggers the follow-up.
        if (!"194".equalsIgnoreCase(this.result.getResultCode())) {
            this.activity.onResultAlertConfirmed(this.keepOpen, this.activity.currentUser);
        }
    }
}
