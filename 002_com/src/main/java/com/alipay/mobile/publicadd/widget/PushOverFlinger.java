/*
 * Animates the over view closed. Each run moves the view by the change in the Scroller's Y since
 * the previous frame and reposts itself until the scroll ends; it then marks itself idle and
 * removes pending posts.
 */
package com.alipay.mobile.publicadd.widget;

import android.widget.Scroller;

final class PushOverFlinger implements Runnable {

    final Scroller scroller;

    int lastScrollY;

    boolean idle;

    final PushOverView pushOverView;

    public PushOverFlinger(PushOverView pushOverView) {
        this.pushOverView = pushOverView;
        scroller = new Scroller(pushOverView.getContext());
        this.idle = true;
    }

    public final void run() {
        if (scroller.computeScrollOffset()) {
            pushOverView.move(lastScrollY - scroller.getCurrY());
            lastScrollY = scroller.getCurrY();
            pushOverView.post(this);
        } else {
            idle = true;
            pushOverView.removeCallbacks(this);
        }
    }
}
