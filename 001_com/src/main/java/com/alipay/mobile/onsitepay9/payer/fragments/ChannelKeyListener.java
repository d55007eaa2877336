/*
 * Closes the channel dialog when the back key is released while the channel list has key focus;
 * ChannelSwitchDialog.show installs it on the list.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class ChannelKeyListener implements OnKeyListener {
    final ChannelSwitchDialog dialog;

    ChannelKeyListener(ChannelSwitchDialog channelSwitchDialog) {
        this.dialog = channelSwitchDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_UP of KEYCODE_BACK is consumed, returning true so the back press is not
        // also handled elsewhere; key-downs and all other keys return false and keep their normal
        // handling.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                break;
            case KeyEvent.ACTION_UP:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss(null);
                    return true;
                }
                break;
        }
        return false;
    }

}
