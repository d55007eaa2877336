/*
 * Positive-button handler for the notice pop dialog: opens the URL stored under btn2A in the
 * task's parameters through SchemaUtils.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class PositiveButtonAction implements APNoticePopDialog.OnClickPositiveListener {
    final FollowActionTask task;

    PositiveButtonAction(FollowActionTask task) {
        this.task = task;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick() {
        // A missing or empty btn2A makes the click do nothing, so the dialog needs no URL for this
        // button.
        if (!TextUtils.isEmpty(task.params.optString("btn2A"))) {
            SchemaUtils.openUrl(task.params.optString("btn2A"));
        }
    }
}
