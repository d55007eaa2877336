/*
 * Routes each touch on its view into the ShotAndRecordView's gestureDetector and returns the
 * detector's result, which tells Android whether the touch was consumed.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class GestureTouchListener implements OnTouchListener {
    final ShotAndRecordView shotView;

    GestureTouchListener(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.shotView.gestureDetector.onTouchEvent(motionEvent);
    }
}
