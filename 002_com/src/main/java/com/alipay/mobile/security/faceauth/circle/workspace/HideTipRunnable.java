/*
 * Posted task that hides the face circle tip and then has the wrapped prompt's task update it; it
 * does nothing when the circle is null.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.view.View;

final class HideTipRunnable implements Runnable {
    final TipPromptRunnable wrapper;

    HideTipRunnable(TipPromptRunnable tipPromptRunnable) {
        this.wrapper = tipPromptRunnable;
    }

    public final void run() {
        if (this.wrapper.task.faceCircle != null) {
            // The tip is hidden, then refreshed on the same task.
            this.wrapper.task.faceCircle.getTip().setVisibility(View.GONE);
            this.wrapper.task.updateTip();
        }
    }
}
