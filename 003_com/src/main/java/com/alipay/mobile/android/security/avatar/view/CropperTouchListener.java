/*
 * Handles pan and pinch-zoom on ImageCropperView by editing its imageMatrix directly. When a
 * finger lifts, it animates the image back within its zoom limits and over the clip region. mode
 * tracks the gesture: 0 idle, 1 dragging, 2 pinching. After each event imageRect is re-derived
 * from baseRect through the matrix and the view is redrawn. Touches are refused until the bitmap,
 * rects, matrix, clip region and bounce helper all exist, and the clip region is only cached on
 * the first draw after layout.
 */
package com.alipay.mobile.android.security.avatar.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CropperTouchListener implements View.OnTouchListener {

    final ImageCropperView cropperView;

    private PointF lastPoint;

    private PointF midPoint;

    private float lastDistance;

    int mode;

    CropperTouchListener(ImageCropperView imageCropperView) {
        this.lastPoint = new PointF();
        this.midPoint = new PointF();
        this.lastDistance = 1.0f;
        this.mode = 0;
        this.cropperView = imageCropperView;
    }

    /**
     * Distance between the first two pointers; it is only called once a second pointer is down.
     */
    private static float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            ImageCropperView.checkNotNull(this.cropperView.bitmap, this.cropperView.imageRect, this.cropperView.imageMatrix, this.cropperView.clipRegionCache, this.cropperView.bounceHelper);
        } catch (RuntimeException e) {
            return false;
        }
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any running bounce so it cannot fight the drag. A drag
                // starts only when the finger lands on the image.
                this.cropperView.bounceHelper.reset();
                if (!this.cropperView.imageRect.contains(motionEvent.getX(), motionEvent.getY())) {
                    this.mode = 0;
                    break;
                } else {
                    this.lastPoint.set(motionEvent.getX(), motionEvent.getY());
                    this.mode = 1;
                    break;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Maps the pinch midpoint into bitmap coordinates and keeps it in lastTouchPoint.
                this.cropperView.imageMatrix.invert(this.cropperView.inverseMatrix);
                this.cropperView.touchPoint[0] = this.midPoint.x;
                this.cropperView.touchPoint[1] = this.midPoint.y;
                this.cropperView.inverseMatrix.mapPoints(this.cropperView.touchPoint, this.cropperView.touchPoint);
                System.arraycopy(this.cropperView.touchPoint, 0, this.cropperView.lastTouchPoint, 0, 2);
                BounceAnimationHelper helper = this.cropperView.bounceHelper;
                RectF imageRect = this.cropperView.imageRect;
                RectF clipRect = this.cropperView.clipRegionCache;
                Matrix matrix = this.cropperView.imageMatrix;
                PointF pivot = this.midPoint;
                BounceAnimationHelper.RectAdjuter rectAdjuter = new TouchRectAdjuster(this);
                BounceAnimationHelper.BounceUpdateListener bounceUpdateListener = this.cropperView.bounceListener;
                // The correction is worked out on the helper's copies, so the live matrix is moved
                // only by the animation through bounceListener.
                helper.imageRect.set(imageRect);
                helper.clipRect.set(clipRect);
                helper.imageMatrix.set(matrix);
                RectF helperRect = helper.imageRect;
                Matrix helperMatrix = helper.imageMatrix;
                float matrixScale = helper.getMatrixScale(helperMatrix);
                // Clamp the current scale into [minScale, maxScale]
                float clampedScale;
                if (matrixScale > rectAdjuter.getMaxScale()) {
                    clampedScale = rectAdjuter.getMaxScale();
                } else if (matrixScale < rectAdjuter.getMinScale()) {
                    clampedScale = rectAdjuter.getMinScale();
                } else {
                    clampedScale = matrixScale;
                }
                // Example: a scale of 3.6 with a max of 3.0 gives 3.0 / 3.6 = 0.833. It is applied
                // around the pinch midpoint before the rect is re-mapped.
                float scaleFactor = clampedScale / matrixScale;
                if (1.0f != scaleFactor) {
                    LoggerFactory.getTraceLogger().debug("BounceAnimationHelper", "onTouch scale wrong");
                    helperMatrix.postScale(scaleFactor, scaleFactor, pivot.x, pivot.y);
                }
                rectAdjuter.mapRect(helperRect, helperMatrix);
                int scaleChanged = 1.0f != scaleFactor ? 1 : 0;
                // Offsets needed to move the image back so it covers the clip region
                float dy = helper.clipRect.top - helper.imageRect.top;
                // The top is checked first. If the image top sits below the clip top, e.g. clip
                // 100 and image 150, dy is -50 and moves the image up. Otherwise a gap at the
                // bottom pulls it down, and overhang on both sides needs no move.
                if (dy >= 0.0f) {
                    dy = helper.clipRect.bottom - helper.imageRect.bottom;
                    if (dy < 0.0f) {
                        dy = 0.0f;
                    }
                }
                // The horizontal offset follows the same rule, with the left edge checked before
                // the right.
                float dx = helper.clipRect.left - helper.imageRect.left;
                if (dx >= 0.0f) {
                    dx = helper.clipRect.right - helper.imageRect.right;
                    if (dx < 0.0f) {
                        dx = 0.0f;
                    }
                }
                // Runs only when a scale or offset correction is needed. The total is split into
                // ten equal steps and a tenth-root scale factor, so ten ticks of 1 rebuild dx, dy
                // and scaleFactor.
                if ((scaleChanged | ((0.0f == dx && 0.0f == dy) ? 0 : 1)) != 0) {
                    helper.reset();
                    helper.stepX = dx / 10.0f;
                    helper.stepY = dy / 10.0f;
                    helper.scaleStep = (float) Math.pow((double) scaleFactor, 0.10000000149011612d);
                    helper.updateListener = bounceUpdateListener;
                    helper.animator.addUpdateListener(helper.animatorListener);
                    helper.animator.start();
                }
                this.mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode != 1) {
                    if (this.mode == 2) {
                        float distance = spacing(motionEvent);
                        // Spacings of 10 px or less are ignored. Otherwise the zoom is the ratio
                        // to the last spacing, e.g. 200 to 220 scales by 1.1, always around the
                        // midpoint fixed at pointer down.
                        if (distance <= 10.0f) {
                            break;
                        } else {
                            float ratio = distance / this.lastDistance;
                            this.lastDistance = distance;
                            this.cropperView.imageMatrix.postScale(ratio, ratio, this.midPoint.x, this.midPoint.y);
                            break;
                        }
                    }
                } else {
                    // A drag moves the image by the finger's travel since the previous event.
                    this.cropperView.imageMatrix.postTranslate(motionEvent.getX() - this.lastPoint.x, motionEvent.getY() - this.lastPoint.y);
                    this.lastPoint.set(motionEvent.getX(), motionEvent.getY());
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.cropperView.bounceHelper.reset();
                // A pinch starts only if the first finger is on the image and the fingers are more
                // than 10 px apart; otherwise mode stays as it was.
                if (this.cropperView.imageRect.contains(motionEvent.getX(0), motionEvent.getY(0))) {
                    this.lastDistance = spacing(motionEvent);
                    if (this.lastDistance > 10.0f) {
                        this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                        this.mode = 2;
                        break;
                    }
                }
                break;
        }
        this.cropperView.imageMatrix.mapRect(this.cropperView.imageRect, this.cropperView.baseRect);
        this.cropperView.invalidate();
        return true;
    }
}
