/*
 * Click listener that finishes the PushDialogActivity passed to its constructor, so any view it is
 * attached to closes that activity when clicked.
 */
package com.alipay.mobile.rome.pushservice.integration;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class FinishActivityClickListener implements OnClickListener {
    final PushDialogActivity activity;

    FinishActivityClickListener(PushDialogActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
