/*
 * Turns horizontal flings on the ShotAndRecordView into mode switches: a leftward fling selects
 * mode 1 and a rightward one mode 0, and the fling is never reported as consumed.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

final class ModeSwipeGestureListener extends SimpleOnGestureListener {
    final ShotAndRecordView shotView;

    ModeSwipeGestureListener(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        try {
            // Flings are ignored while recording, when isJellyBeanBelow is set, or when the finger
            // drifts more than 250 px vertically.
            if (!this.shotView.isRecording && !this.shotView.isJellyBeanBelow && Math.abs(motionEvent.getY() - motionEvent2.getY()) <= 250.0f) {
                // E.g. from x = 400 to x = 250 with x-velocity -900: 150 > 120 and 900 > 200, so
                // mode 1.
                if (motionEvent.getX() - motionEvent2.getX() > 120.0f && Math.abs(f) > 200.0f) {
                    this.shotView.switchToMode(1, true);
                } else if (motionEvent2.getX() - motionEvent.getX() > 120.0f && Math.abs(f) > 200.0f) {
                    this.shotView.switchToMode(0, true);
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
