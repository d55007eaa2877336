/*
 * Copies each frame of the activity's animator, which runs from 0 to MAX_PROGRESS, onto its
 * progress bar, and skips frames whose value has not changed.
 */
package com.ali.user.mobile.register.ui;

import android.animation.ValueAnimator;

import com.ali.user.mobile.log.AliUserLog;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final RegReadSmsActivity activity;

    ProgressUpdateListener(RegReadSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        if (null == activity.progressBar)
        {
            AliUserLog.w("Reg_AutoSms", "update progress, null progress bar");
            return;
        }
        int p = (int) animation.getAnimatedValue();
        // With a 60000 ms duration the value rises by one step about every 60 ms, so several
        // frames share a value and need no setProgress call.
        if (p != activity.progressBar.getProgress())
        {
            activity.progressBar.setProgress(p);
        }
    }
}
