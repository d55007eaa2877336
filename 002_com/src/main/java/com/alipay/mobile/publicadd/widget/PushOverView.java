/*
 * Frame layout that reveals a footer view by pushing the content up. Child 0 is the over view from
 * PushOverViewListener and child 1 is the content, with the over view laid out just below it. When
 * pull-over is enabled, dispatchTouchEvent feeds touches to a GestureDetector whose listener calls
 * move, and move clamps the shift between fully hidden and the over view's full height. On finger
 * up, release starts PushOverFlinger to move both views back down, and touches that arrive during
 * that animation are dropped.
 */
package com.alipay.mobile.publicadd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;

public class PushOverView extends APFrameLayout {

    private static final byte STATE_CLOSE = 0;

    private static final byte STATE_OPEN = 1;

    private static final byte STATE_TO_CLOSE = 2;

    private View overView;

    private int mOverViewHeight;

    /**
     * Starts as STATE_CLOSE. move sets STATE_TO_CLOSE when a downward shift reaches the hidden
     * position, and dispatchTouchEvent turns that back into STATE_CLOSE once handled.
     */
    private byte mState;

    private GestureDetector gestureDetector;

    /**
     * Vertical delta saved by PushOverGestureListener from one scroll event and applied on the
     * next.
     */
    int lastY;

    /**
     * Off by default, so touch handling stays plain FrameLayout behaviour until it is enabled.
     */
    private boolean enablePullOver = false;

    private PushOverViewListener pushOverViewListener;

    private PushOverFlinger flinger;

    public PushOverView(Context context) {
        super(context);
        init(context);
    }

    public PushOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PushOverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new PushOverGestureListener(this));
        flinger = new PushOverFlinger(this);
    }

    /**
     * Runs on every setPushOverViewListener call and needs a non-null listener. Adding at index 0
     * makes the over view child 0 and the existing content child 1, as getOverView and
     * getContentView expect.
     */
    private void initListener() {
        overView = pushOverViewListener.createOverView();
        mOverViewHeight = initOverViewHeight();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(overView, 0, params);
    }

    private int initOverViewHeight() {
        int overViewHeight = overView.getMeasuredHeight();
        if (overViewHeight <= 0) {
            // A zero MeasureSpec means UNSPECIFIED, so an over view not yet measured reports its
            // natural height.
            overView.measure(0, 0);
            overViewHeight = overView.getMeasuredHeight();
        }
        return overViewHeight;
    }

    final boolean move(int diff) {
        LoggerFactory.getTraceLogger().debug("jdoe", "move" + diff);
        View contentView = getContentView();
        View overView = getOverView();
        if (contentView != null && overView != null) {
            // offsetY is where the over view's top would land. Example: with content height 1000,
            // over view height 200, top 850 and diff -100, offsetY is 750; 1000 - 750 = 250
            // exceeds 200, so the views shift by -50 and the top stops at 800.
            int offsetY = (overView.getTop() + diff);
            if (diff > 0 && offsetY >= contentView.getHeight()) {
                mState = STATE_TO_CLOSE;
            }

            if (offsetY >= contentView.getHeight()) {
                // Clamps at the hidden position: both views shift until the over view's top equals
                // the content height.
                contentView.offsetTopAndBottom(contentView.getHeight() - overView.getTop());
                overView.offsetTopAndBottom(contentView.getHeight() - overView.getTop());
            } else if (contentView.getHeight() - offsetY > mOverViewHeight && diff < 0) {
                mState = STATE_OPEN;
                contentView.offsetTopAndBottom(contentView.getHeight() - overView.getTop()
                        - mOverViewHeight);
                overView.offsetTopAndBottom(contentView.getHeight() - overView.getTop()
                        - mOverViewHeight);
            } else {
                mState = STATE_OPEN;
                contentView.offsetTopAndBottom(diff);
                overView.offsetTopAndBottom(diff);
            }
            invalidate();
            return true;
        }
        return true;
    }

    private void release(int dy) {
        PushOverFlinger flinger = this.flinger;
        // dy is negative when the over view is partly shown. The scroller runs Y from 0 to dy over
        // 300 ms, and the flinger turns each step into a downward move; with dy -80 the views move
        // back 80 px in total.
        if (dy < 0) {
            flinger.pushOverView.removeCallbacks(flinger);
            flinger.lastScrollY = 0;
            flinger.idle = false;
            flinger.scroller.startScroll(0, 0, 0, dy, 300);
            flinger.pushOverView.post(flinger);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatch = false;

        if (!enablePullOver) {
            dispatch = super.dispatchTouchEvent(event);
        } else if (null == getOverView() || null == getContentView()) {
            dispatch = super.dispatchTouchEvent(event);
        } else if (flinger.idle) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case (MotionEvent.ACTION_POINTER_UP + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)):
                case (MotionEvent.ACTION_POINTER_UP + (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)): {
                    if (getOverView().getTop() < getContentView().getHeight()) {
                        int dy = getOverView().getTop() - getContentView().getHeight();
                        release(dy);
                    }
                }
                // The release cases fall through to here, so the gesture detector also sees the
                // ending event.
                default: {
                    boolean scrollConsume = gestureDetector.onTouchEvent(event);
                    // While the over view is shown and the drag was consumed, the children get the
                    // event as ACTION_CANCEL so they drop their own press or scroll handling.
                    if (scrollConsume && getContentView().getHeight() - getOverView().getTop() > 0) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        dispatch = super.dispatchTouchEvent(event);
                    } else if (mState == STATE_TO_CLOSE) {
                        mState = STATE_CLOSE;
                        // After a drag has closed the over view, the children get this event as
                        // ACTION_DOWN so they start a fresh gesture from this point.
                        event.setAction(MotionEvent.ACTION_DOWN);
                        dispatch = super.dispatchTouchEvent(event);
                    } else {
                        if (scrollConsume) {
                            dispatch = true;
                        } else {
                            dispatch = super.dispatchTouchEvent(event);
                        }
                    }
                }
            }
        }
        return dispatch;
    }

    protected View getContentView() {
        return getChildAt(1);
    }

    protected View getOverView() {
        return getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View overview = getOverView();
        View content = getContentView();
        // Using the content's current top keeps any shift made by move across a relayout, with the
        // over view placed right below the content. Children from index 2 onward fill the whole
        // view.
        int top = content.getTop();
        overview.layout(0, top + content.getMeasuredHeight(), r - l, top + content.getMeasuredHeight() + overview.getMeasuredHeight());
        content.layout(0, top, r - l, top + content.getMeasuredHeight());

        for (int i = 2; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }


    public PushOverViewListener getPushOverViewListener() {
        return pushOverViewListener;
    }

    public void setPushOverViewListener(PushOverViewListener pushOverViewListener) {
        this.pushOverViewListener = pushOverViewListener;
        initListener();
    }

    public boolean isEnablePullOver() {
        return enablePullOver;
    }

    public void setEnablePullOver(boolean enablePullOver) {
        this.enablePullOver = enablePullOver;
    }

}
