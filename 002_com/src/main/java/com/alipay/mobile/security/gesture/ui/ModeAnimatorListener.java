/*
 * Keeps a bubble animation set looping for one of two modes, named by the strings "gestureNoMode"
 * and "gestureLauncMode". Start clears and cancel sets that mode's dismissed flag on the activity.
 * Each end schedules a restart 1000 ms later unless the activity reports the bubble dismissed, and
 * the restart task checks again before starting the set.
 */
package com.alipay.mobile.security.gesture.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ModeAnimatorListener implements Animator.AnimatorListener {
    final GestureSceneSettingActivity activity;
    final AnimatorSet    animatorSet;
    final String         mode;

    ModeAnimatorListener(GestureSceneSettingActivity activity, String mode, AnimatorSet animatorSet) {
        this.activity = activity;
        this.mode = mode;
        this.animatorSet = animatorSet;
    }

    /**
     * Any other mode string leaves both flags unchanged, on cancel and on start alike.
     */
    public final void onAnimationCancel(Animator animation) {
        if ("gestureNoMode".equals(this.mode)) {
            LoggerFactory.getTraceLogger().debug("GestureSceneSettingActivity", "gesture111 onAnimationCancel () NoModeCancel");
            this.activity.noModeDismissed = true;
        } else if ("gestureLauncMode".equals(this.mode)) {
            LoggerFactory.getTraceLogger().debug("GestureSceneSettingActivity", "gesture111 onAnimationCancel () LaunchNoModeCancel");
            this.activity.launcherDismissed = true;
        }
    }

    public final void onAnimationEnd(Animator animation) {
        if (!this.activity.isBubbleDismissed(this.mode)) {
            // RestartAnimationTask holds this listener so it can reach the same set and mode when
            // it runs.
            this.activity.handler.postDelayed(new RestartAnimationTask(this), 1000);
        }
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationStart(Animator animation) {
        if ("gestureNoMode".equals(this.mode)) {
            this.activity.noModeDismissed = false;
            LoggerFactory.getTraceLogger().debug("GestureSceneSettingActivity", "gesture111 noMode");
            return;
        } else if ("gestureLauncMode".equals(this.mode)) {
            LoggerFactory.getTraceLogger().debug("GestureSceneSettingActivity", "gesture111 launchMode");
            this.activity.launcherDismissed = false;
            return;
        } else {
            return;
        }
    }
}
