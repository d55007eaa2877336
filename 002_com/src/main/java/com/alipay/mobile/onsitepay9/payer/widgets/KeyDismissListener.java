/*
 * Key listener that dismisses the FullView on the back key and consumes that event by returning
 * true; other keys return false so normal handling continues.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.view.KeyEvent;
import android.view.View;

final class KeyDismissListener implements View.OnKeyListener {
    final FullView view;

    KeyDismissListener(FullView v) {
        view = v;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {
            this.view.dismiss();
            return true;
        }
        return false;
    }
}
