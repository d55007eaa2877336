/*
 * Consumes touches on the history and hot word lists by returning true only for ACTION_MOVE. The
 * lists' own touch handling then never sees drags, while other actions such as taps still pass
 * through.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ScrollTouchListener implements OnTouchListener {
    final HomeSearchFragment host;

    ScrollTouchListener(HomeSearchFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean isBlock = false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            isBlock = true;
        }
        return isBlock;
    }
}
