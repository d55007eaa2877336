package com.alipay.mobile.rome.pushservice.integration;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class CloseDialogClickListener implements View.OnClickListener {
    final PushDialogActivity activity;

    CloseDialogClickListener(PushDialogActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        PushDialogActivity activity = this.activity;
        // Runs the activity's access$7800 step first, then finishes the activity that owns the
        // dialog.
        PushDialogActivity.access$7800(activity);
        this.activity.finish();
    }
}
