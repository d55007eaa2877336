/*
 * Completes a channel dialog dismiss: removes the sheet, clears the dismissing flag and then
 * reports any chosen channel.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class DismissRunnable implements Runnable {
    final DismissAnimationListener animationListener;
    DismissRunnable(DismissAnimationListener dismissAnimationListener) {
        this.animationListener = dismissAnimationListener;
    }

    public final void run() {
        this.animationListener.dialog.contentParent.removeView(this.animationListener.dialog.dialogView);
        // The flag is cleared only after the view is gone, so the dialog can be shown and
        // dismissed again afterwards.
        this.animationListener.dialog.dismissing = false;
        if (this.animationListener.mode != null && this.animationListener.dialog.listener != null) {
            this.animationListener.dialog.listener.onChannelSelected(this.animationListener.mode);
        }
    }
}
