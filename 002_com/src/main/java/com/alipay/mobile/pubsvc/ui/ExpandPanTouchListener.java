/*
 * Closes the chat's expandable panel and input board when a touch starts on the watched view.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.MotionEvent;
import android.view.View;

final class ExpandPanTouchListener implements View.OnTouchListener {

    final PPChatActivity activity;

    ExpandPanTouchListener(PPChatActivity fsa) {
        activity = fsa;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the view still handle the
        // touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN triggers this, so each gesture closes them once rather than on
            // every move.
            activity.popMenuTemplate.closeExpandPan();
            activity.popMenuTemplate.closeInputBoard();
        }
        return false;
    }
}
