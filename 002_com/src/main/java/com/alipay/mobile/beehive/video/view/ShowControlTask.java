/*
 * Runnable that finishes showing a control view: it makes the view VISIBLE and then stores
 * animation state 1 on it.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

final class ShowControlTask implements Runnable {
    final BaseControllerView view;
    final boolean shown;

    ShowControlTask(BaseControllerView view, boolean shown) {
        this.view = view;
        this.shown = shown;
    }

    @Override
    public final void run() {
        view.setVisibility(View.VISIBLE);
        // Animation state after showing
        view.mAnimState = 1;
    }
}
