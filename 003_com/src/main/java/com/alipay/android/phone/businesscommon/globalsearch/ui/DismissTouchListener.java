/*
 * Touch listener tied to one MoreSearchActivity: every touch on the view hides the activity's
 * filter form whenever a filter controller exists.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class DismissTouchListener implements View.OnTouchListener {
    final MoreSearchActivity activity;

    DismissTouchListener(MoreSearchActivity activity) {
        this.activity = activity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.activity.filterController != null) {
            this.activity.filterController.hideForm();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
