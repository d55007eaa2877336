/*
 * Runnable that calls hideControl with animation requested on the given control view.
 */
package com.alipay.mobile.beehive.video.view;

final class HideControlTask implements Runnable {
    final BaseControllerView view;

    HideControlTask(BaseControllerView view) {
        this.view = view;
    }

    public final void run(){ view.hideControl(true); }
}
