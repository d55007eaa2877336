/*
 * Delayed restart for the convenient-mode animator. It starts the animator again only if the
 * convenient bubble was not dismissed in the meantime and the animator is neither started nor
 * running.
 */
package com.alipay.mobile.security.gesture.ui;

final class RestartActivityAnimationTask implements Runnable {
    final ActivityAnimatorListener listener;

    RestartActivityAnimationTask(ActivityAnimatorListener targetClass) {
        this.listener = targetClass;
    }

    public final void run() {
        if ((!this.listener.activity.convenientDismissed && !this.listener.activity.convenientAnimator.isStarted() && !this.listener.activity.convenientAnimator
                .isRunning())) {
            this.listener.activity.convenientAnimator.start();
        }
    }
}
