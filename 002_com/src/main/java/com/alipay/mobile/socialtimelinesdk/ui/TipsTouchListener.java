/*
 * Touch listener that hides the publish tips on any touch of the view.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class TipsTouchListener implements OnTouchListener {
    final TPPublishmentFragment fragment;

    TipsTouchListener(TPPublishmentFragment tPPublishmentFragment) {
        this.fragment = tPPublishmentFragment;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        this.fragment.publishedTipsHelper.goneTips();
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
