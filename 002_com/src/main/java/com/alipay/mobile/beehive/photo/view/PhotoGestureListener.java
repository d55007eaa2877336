/*
 * Translates taps, double taps, flings and long presses on a PhotoView into the view's animations
 * and listeners. Double tap acts only when the view is idle and toggles between normalFactor and
 * zoomFactor with a ScaleAnimation2. Fling runs from NONE, FLING or DRAG, and it stops any running
 * FlingRunnable before posting a new one. Long press and confirmed single tap forward to the
 * view's listeners when they are set.
 */
package com.alipay.mobile.beehive.photo.view;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoView view;

    private PhotoGestureListener(PhotoView photoView) {
        this.view = photoView;
    }

    /**
     * The byte argument is ignored; construction delegates to the private constructor.
     */
    PhotoGestureListener(PhotoView photoView, byte b) {
        this(photoView);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // 双击事件触发时正在进行其他操作，忽略手势
        if (view.state != PhotoViewState.NONE) {
            return false;
        }
        // 双击后判断当前是否为正常大小，是则放大到最大值，否则恢复到正常大小
        float scaleFactor;
        // The 1e-3 tolerance absorbs float drift; e.g. scaleFactor 1.0004 against normalFactor 1
        // counts as normal and zooms in.
        if (Math.abs(view.scaleFactor - view.normalFactor) <= 1e-3) {
            scaleFactor = view.zoomFactor;
        } else {
            scaleFactor = view.normalFactor;
        }
        PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
        // The animation pivots around the point calScaleFocus derives from the target scale and
        // the tap position.
        PointF scaleFocus = view.calScaleFocus(scaleFactor, pointF);
        ScaleAnimation2 scaleAnimation2 = new ScaleAnimation2(view, scaleFactor, scaleFocus);
        view.postAnimation(scaleAnimation2);
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // SCALE and TRANSLATE are excluded, so a fling never starts during a zoom or a
        // programmatic move.
        if (view.state == PhotoViewState.NONE || view.state == PhotoViewState.FLING
                || view.state == PhotoViewState.DRAG) {
            if (view.flingRunnable != null && view.flingRunnable.scroller != null) {
                // The old runnable's state is reset and its scroller force-finished before the
                // replacement takes over.
                view.flingRunnable.view.setState(PhotoViewState.NONE);
                view.flingRunnable.scroller.forceFinished(true);
            }
            view.flingRunnable = new FlingRunnable(view, (int) velocityX, (int) velocityY);
            view.postAnimation(view.flingRunnable);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        if (view.onLongClickListener != null) {
            view.onLongClickListener.onLongClick(view);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        PhotoLogger.debug("PhotoView", "onSingleTapConfirmed");
        if (view.onClickListener != null) {
            view.onClickListener.onClick(view);
        }
        // Always returns true, marking the tap handled even when there is no click listener.
        return true;
    }
}
