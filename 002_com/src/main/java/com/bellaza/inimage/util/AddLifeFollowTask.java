package com.bellaza.inimage.util;

import android.view.ScaleGestureDetector;

/**
 * Passes each pinch step of a ScaleTouchDetector to its GestureCallback as onScale, with the
 * step's scale factor and focus point.
 */
class AddLifeFollowTask extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ScaleTouchDetector detector;

    AddLifeFollowTask(ScaleTouchDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        detector.listener.onScale(scaleDetector.getScaleFactor(), scaleDetector.getFocusX(), scaleDetector.getFocusY());
        return true;
    }
}
