/*
 * Gives the snap-back step in CropperTouchListener the cropper view's current zoom limits, read
 * live on each call. It also maps the view's baseRect through a candidate matrix into the given
 * rect.
 */
package com.alipay.mobile.android.security.avatar.view;

import android.graphics.Matrix;
import android.graphics.RectF;

final class TouchRectAdjuster implements BounceAnimationHelper.RectAdjuter {

    final CropperTouchListener touchListener;

    TouchRectAdjuster(CropperTouchListener cropperTouchListener) {
        this.touchListener = cropperTouchListener;
    }

    @Override
    public final float getMaxScale() {
        return this.touchListener.cropperView.maxScale;
    }

    @Override
    public final void mapRect(RectF rectF, Matrix matrix) {
        matrix.mapRect(rectF, this.touchListener.cropperView.baseRect);
    }

    @Override
    public final float getMinScale() {
        return this.touchListener.cropperView.minScale;
    }
}
