/*
 * Closes the channel dialog on an ACTION_DOWN on the dialog's root view; ChannelSwitchDialog uses
 * it to handle touches outside the list.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class ChannelTouchListener implements OnTouchListener {
    final ChannelSwitchDialog dialog;

    ChannelTouchListener(ChannelSwitchDialog channelSwitchDialog) {
        this.dialog = channelSwitchDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dialog.dismiss(null);
        }
        // Returning false leaves the event unconsumed, so the view still runs its own touch
        // handling.
        return false;
    }

}
