/*
 * Runnable that finishes hiding a control view: it sets the view to GONE and then stores animation
 * state 3 on it.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

final class HideViewTask implements Runnable {
    final BaseControllerView view;
    final boolean hidden;

    HideViewTask(BaseControllerView view, boolean hidden) {
        this.view = view;
        this.hidden = hidden;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
        // Animation state after hiding
        view.mAnimState = 3;
    }
}
