/*
 * Turns a downward swipe on the share grid into a dismissal. The touch-down and touch-up Y
 * positions are stored in the dialog's downY and upY, and a drop of more than 50 pixels closes it.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.view.MotionEvent;
import android.view.View;

final class SwipeDismissTouchListener implements View.OnTouchListener {
    final ArShareDialog dialog;
    SwipeDismissTouchListener(ArShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            dialog.downY = event.getY();
        }
        if(event.getAction() == MotionEvent.ACTION_UP){
            dialog.upY = event.getY();
            if(dialog.upY - dialog.downY > 50){
                dialog.dismiss();
            }
        }
        // Returning false leaves the event to the grid, so item taps still work.
        return false;
    }

}
