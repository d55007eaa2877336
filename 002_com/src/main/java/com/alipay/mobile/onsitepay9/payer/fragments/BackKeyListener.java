/*
 * Listens for keys on the channel switch dialog's list so that releasing the back key cancels the
 * dialog.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

final class BackKeyListener implements OnKeyListener {
    final ChannelSwitchDialog dialog;
    BackKeyListener(ChannelSwitchDialog dialog2) {
        this.dialog = dialog2;
    }

    /**
     * Only a key-up (action 1) of the back key is consumed and dismisses with no channel, which
     * counts as a cancel; key-downs and other keys return false and pass on.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    result = true;
                    this.dialog.dismiss(null);
                }
                break;
        }
        return result;
    }
}
