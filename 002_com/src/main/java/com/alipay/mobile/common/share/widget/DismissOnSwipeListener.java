/*
 * Closes the share dialog when a touch on its grid moves down by more than 50 px between press and
 * release; for example, pressing at y=100 and releasing at y=160 closes it. Returning false lets
 * taps still reach the item click handler.
 */
package com.alipay.mobile.common.share.widget;

import android.view.MotionEvent;
import android.view.View;

class DismissOnSwipeListener implements View.OnTouchListener {
    final CommonShareDialog dialog;

    DismissOnSwipeListener(CommonShareDialog commonShareDialog) {
        this.dialog = commonShareDialog;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.dialog.touchDownY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.dialog.touchUpY = event.getY();
            if (this.dialog.touchUpY - this.dialog.touchDownY > 50.0f) {
                this.dialog.dismiss();
            }
        }
        return false;
    }
}
