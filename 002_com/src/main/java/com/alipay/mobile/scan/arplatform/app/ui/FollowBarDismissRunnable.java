/*
 * Runnable that starts the LifeFollowBar exit animation and hands it a listener that hides the bar
 * when the animation ends.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class FollowBarDismissRunnable implements Runnable {
    final LifeFollowBar bar;

    FollowBarDismissRunnable(LifeFollowBar lifeFollowBar) {
        this.bar = lifeFollowBar;
    }

    public final void run() {
        this.bar.dismissWithAnim(new FollowBarDismissAnimListener(this));
    }
}
