/*
 * Touch handler on the popup's content view that dismisses the popup when a touch is released
 * above the top of the pop_layout child.
 */
package com.alipay.mobile.payee.view;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.payee.R;

/*package*/ final class OutsideTouchListener implements View.OnTouchListener {
    final PayeeBottomSelcetPopWindow popWindow;
    final View anchorView;

    /*package*/OutsideTouchListener(PayeeBottomSelcetPopWindow popWindow, View anchorView) {
        this.popWindow = popWindow;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Compared with the event's y, which is relative to the touched view. For example, a top
        // of 600 and a release at y 300 dismisses the popup.
        int height = anchorView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popWindow.dismiss();
            }
        }
        // Returning true consumes every event, including those that do not dismiss.
        return true;
    }
}
