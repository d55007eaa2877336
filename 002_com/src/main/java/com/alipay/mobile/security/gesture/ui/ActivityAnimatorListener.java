/*
 * Keeps the convenient-mode animation looping: each natural end schedules a restart 300 ms later
 * through the activity's handler, and a cancel sets the activity's convenientDismissed flag so the
 * loop stops.
 */
package com.alipay.mobile.security.gesture.ui;

import android.animation.Animator;

final class ActivityAnimatorListener implements Animator.AnimatorListener {
    final GestureSceneSettingActivity activity;

    ActivityAnimatorListener(GestureSceneSettingActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationCancel(Animator animation) {
        this.activity.convenientDismissed = true;
    }

    public final void onAnimationEnd(Animator animation) {
        if (!this.activity.convenientDismissed) {
            this.activity.handler.postDelayed(new RestartActivityAnimationTask(this), 300);
        }
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationStart(Animator animation) {
            // Clearing the flag on start lets a restarted animation keep looping after an earlier
            // cancel.
            this.activity.convenientDismissed = false;
    }
}
