/*
 * Fling detector for the comment screen that hides the keyboard on a fast swipe and otherwise
 * defers to the default handling.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SubmitCommentActivity$18 extends GestureDetector.SimpleOnGestureListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$18(final SubmitCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent arg2, MotionEvent arg3, float arg4, float arg5) {
        // Because && binds tighter than ||, a horizontal speed above 200 px/s hides the keyboard
        // on its own, while a vertical speed above 200 also requires canExit.
        if (Math.abs(arg4) > 200.0f || Math.abs(arg5) > 200.0f && this.activity.canExit) {
            this.activity.hideKeyboard();
        }

        return super.onFling(arg2, arg3, arg4, arg5);
    }
}
