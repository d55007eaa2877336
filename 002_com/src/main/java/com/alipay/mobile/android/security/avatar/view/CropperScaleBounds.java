/*
 * Adapts the cropper behind a touch listener to the TransformSource used when a touch ends. It
 * supplies the scale bounds and maps the cropper's baseRect through a candidate matrix.
 */
package com.alipay.mobile.android.security.avatar.view;

import android.graphics.Matrix;
import android.graphics.RectF;

final class CropperScaleBounds implements TransformSource {
    final ImageCropperTouchListener touchListener;

    CropperScaleBounds(ImageCropperTouchListener imageCropperTouchListener) {
        this.touchListener = imageCropperTouchListener;
    }

    /**
     * Returns the cropper's initialScale. The release step uses this value as the lower scale
     * bound.
     */
    public float getMaxScale() {
        return this.touchListener.cropper.initialScale;
    }

    public float getMinScale() {
        return this.touchListener.cropper.maxScale;
    }

    /**
     * Writes the result into imageRect and leaves baseRect as it is.
     */
    public void mapRect(RectF imageRect, Matrix matrix) {
        matrix.mapRect(imageRect, this.touchListener.cropper.baseRect);
    }
}
