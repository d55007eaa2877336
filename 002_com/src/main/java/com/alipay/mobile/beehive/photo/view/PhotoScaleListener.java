/*
 * Applies pinch zoom to a PhotoView. onScaleBegin enters SCALE only when canScale is set, and it
 * records whether the image already sits at zoomFactor. onScale multiplies the current scale by
 * the gesture's step factor, clamps the result to the minFactor and zoomFactor range, and applies
 * it around the midpoint between the fingers. onScaleEnd returns the view to NONE and settles the
 * image, first by scale and otherwise by bounds.
 */
package com.alipay.mobile.beehive.photo.view;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

final class PhotoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private boolean atMaxZoom; // 开始缩放时是否已在最大缩放状态
    final PhotoView view;

    private PhotoScaleListener(PhotoView photoView) {
        this.view = photoView;
    }

    PhotoScaleListener(PhotoView photoView, byte b) {
        this(photoView);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // 此时正在进行其他操作，不允许进行缩放
        if (view.state != PhotoViewState.NONE
                && view.state != PhotoViewState.SCALE) {
            // Returning true marks the event as handled, so the detector measures its next factor
            // from this event instead of accumulating.
            return true;
        }
        // The detector's factor is relative to the previous scale event, not to the start of the
        // gesture.
        float originalScaleFactor = scaleGestureDetector.getScaleFactor();
        float scaleFactor = originalScaleFactor;
        // scaleGestureDetector.getFocusX()代表的是两根手指触碰位置之间的x坐标
        // scaleGestureDetector.getFocusY()代表的是两根手指触碰位置之间的y坐标
        float pivotX = scaleGestureDetector.getFocusX();
        float pivotY = scaleGestureDetector.getFocusY();

        float originalScale = view.scaleFactor;
        float scale = scaleFactor * originalScale;
        // 如果缩放后超过最大比例，则只缩放到最大比例
        if (scale >= view.zoomFactor) {
            scaleFactor = view.zoomFactor / originalScale;
        } else if (!atMaxZoom && scale > view.zoomFactor) { // 如果当前比例大于最大比例，则设置为最大比例
            scaleFactor = view.zoomFactor / originalScale;
        } else if (scale < view.minFactor) { // 如果小于最小比例
            scaleFactor = view.minFactor / originalScale;
        }
        view.postScale(scaleFactor, pivotX, pivotY);
        view.applyMatrix();

        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // When canScale is false the state is left unchanged, and onScaleEnd's SCALE check then
        // skips settling.
        if (view.canScale) { // 允许缩放时才进入缩放状态
            // 记录开始缩放时是否已达到最大缩放系数
            if (view.scaleFactor >= view.zoomFactor) {
                atMaxZoom = true;
            } else {
                atMaxZoom = false;
            }
            view.setState(PhotoViewState.SCALE);
        }
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        super.onScaleEnd(scaleGestureDetector);
        // Cleared so the next gesture records its own starting condition.
        atMaxZoom = false;
        // 缩放执行完毕
        if (view.state == PhotoViewState.SCALE) {
            view.setState(PhotoViewState.NONE);
            float pivotX = scaleGestureDetector.getFocusX();
            float pivotY = scaleGestureDetector.getFocusY();
            PointF pointF = new PointF(pivotX, pivotY);
            // 调整图片到合适的缩放比例
            if (view.adjustToScale(pointF)) {
                PhotoLogger.debug("PhotoView", "adjustToScale");
            } else if (view.adjustToBounds()) {
                PhotoLogger.debug("PhotoView", "adjustToBounds");
            }

        }
    }
}
