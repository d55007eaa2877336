/*
 * Key listener that dismisses the given FullView when the back key is reported and consumes that
 * event, while any other key returns false.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

/**
 * listener for the keyboard back down.
 *
 */
final class BackKeyListener implements OnKeyListener {
    final FullView view;

    BackKeyListener(FullView fullView) {
        this.view = fullView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            view.dismiss();

            // Returning true marks the event handled, so it is not passed on to other handlers.
            return true;
        }

        return false;
    }
}
