/*
 * Finishes a dismissal: it removes the sheet from the content view, then clears dismissing so the
 * same dialog can be shown and dismissed again.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class DismissRunnable implements Runnable {
    final DismissAnimationListener listener;

    DismissRunnable(DismissAnimationListener animationListener) {
        this.listener = animationListener;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void run() {
        listener.dialog.contentRoot.removeView(listener.dialog.dialogView);
        // Cleared only after removal, so a dismiss call that arrives during the animation is still
        // ignored.
        listener.dialog.dismissing = false;
    }

}
