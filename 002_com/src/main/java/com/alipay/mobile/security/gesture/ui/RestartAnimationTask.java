/*
 * Delayed restart for a mode bubble. Given the listener's set and mode, the activity's
 * shouldRestartBubble decides whether to start the set again.
 */
package com.alipay.mobile.security.gesture.ui;

final class RestartAnimationTask implements Runnable {
    final ModeAnimatorListener listener;

    RestartAnimationTask(ModeAnimatorListener targetClass) {
        this.listener = targetClass;
    }

    public final void run() {
        if (this.listener.activity.shouldRestartBubble(this.listener.animatorSet, this.listener.mode)) {
            this.listener.animatorSet.start();
        }
    }
}
