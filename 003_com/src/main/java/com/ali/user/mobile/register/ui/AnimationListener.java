/*
 * Ends the SMS wait when the progress animation finishes. It marks the activity's animation as
 * ended, so any code read later is dropped. It then sends the update that carries no code, unless
 * a read code has already been handed to the action center.
 */
package com.ali.user.mobile.register.ui;

import android.animation.Animator;

import com.ali.user.mobile.log.AliUserLog;

class AnimationListener implements Animator.AnimatorListener {
    final RegReadSmsActivity activity;

    AnimationListener(RegReadSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        AliUserLog.d("Reg_AutoSms", "animation start");
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        AliUserLog.d("Reg_AutoSms", "animation end");
        // Set before the rpcPending check, so OnAutoReadSms rejects every code that arrives from
        // this point on.
        activity.animationEnded = true;
        if (activity.rpcPending)
        {
            AliUserLog.w("Reg_AutoSms", "animation ends with rpc on the way");
            return;
        }
        activity.notifyStateLocally();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationCancel(Animator animation) {}
}
