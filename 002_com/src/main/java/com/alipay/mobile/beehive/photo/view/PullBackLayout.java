package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout whose child can be dragged down to close the page (as in the photo browser): past a third
 * of the height (a sixth on a fast fling) the pull completes, otherwise the child settles back.
 * The Callback hears the pull and decides whether a drag may start.
 */
public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        /**
         * progress is the child's top as a fraction of the layout's height.
         */
        void onPull(float progress);

        void onPullComplete();

        void onPullCancel();

        boolean tryCaptureView(android.view.View child, int pointerId);

        boolean tryCaptureViewWhenPullDown();
    }

    final ViewDragHelper dragger;
    final int minimumFlingVelocity;
    private final GestureDetector gestureDetector;
    Callback callback;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragger = ViewDragHelper.create(this, 1.0f / 8.0f, new PullBackDragCallback(this, (byte) 0));
        minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        gestureDetector = new GestureDetector(context, new PullBackGestureListener(this));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the touch only for a downward scroll the callback lets through and that the drag
     * helper can capture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean pullDown = gestureDetector.onTouchEvent(ev);
        return dragger.shouldInterceptTouchEvent(ev) && pullDown;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragger.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragger.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
