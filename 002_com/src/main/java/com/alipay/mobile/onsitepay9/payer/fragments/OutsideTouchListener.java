/*
 * Cancels the channel switch dialog when its full-screen root sees a touch go down.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class OutsideTouchListener implements OnTouchListener {
    final ChannelSwitchDialog dialog;
    OutsideTouchListener(ChannelSwitchDialog dialog2) {
        this.dialog = dialog2;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN triggers a cancel; later events of the same gesture are ignored.
            this.dialog.dismiss(null);
        }
        return false;
    }
}
