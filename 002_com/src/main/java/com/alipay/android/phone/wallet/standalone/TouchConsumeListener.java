package com.alipay.android.phone.wallet.standalone;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Returning true also suppresses click and long-click handling on the view this is set on.
 */
final class TouchConsumeListener implements OnTouchListener {
    TouchConsumeListener(BarcodePayFragment owner) {
        this.owner= owner;
    }

    // Swallows every touch so the views underneath get none.
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    final BarcodePayFragment owner;
}
