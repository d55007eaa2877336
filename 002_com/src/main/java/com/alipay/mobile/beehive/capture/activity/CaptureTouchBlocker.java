/*
 * Touch listener that consumes every event by returning true, so the view it is set on never
 * reaches its own touch handling.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.MotionEvent;
import android.view.View;

final class CaptureTouchBlocker implements View.OnTouchListener {
    final CaptureActivity activity;

    CaptureTouchBlocker(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
