/*
 * Negative-button handler for the notice pop dialog: opens the URL stored under btn1A in the
 * task's parameters through SchemaUtils.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class NegativeButtonAction implements APNoticePopDialog.OnClickNegativeListener {
    final FollowActionTask task;

    NegativeButtonAction(FollowActionTask task) {
        this.task = task;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick() {
        // A missing or empty btn1A makes the click do nothing, so the dialog needs no URL for this
        // button.
        if (!TextUtils.isEmpty(task.params.optString("btn1A"))) {
            SchemaUtils.openUrl(task.params.optString("btn1A"));
        }
    }
}
