/*
 * Listens to the record animation. When the animation ends while the activity is still recording,
 * it ends the recording through the record button's finish path. Start and repeat events are
 * ignored.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.animation.Animation;

import com.alipay.mobile.beehive.capture.utils.Logger;

final class CaptureAnimationListener implements Animation.AnimationListener {
    final CaptureActivity activity;

    CaptureAnimationListener(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // If isRecording was already cleared, for example by a cancel in CaptureRecordListener,
        // the animation end does nothing.
        if (this.activity.isRecording) {
            Logger.debug("CaptureFragment", "Record animation finish, call \"performFinishRecord\" func .");
            this.activity.btnRecord.performFinsihRecord();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
