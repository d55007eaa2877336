package com.alipay.mobile.pubsvc.ui.SwipeBackActivity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 右滑返回的容器：窗口内容放在这里，从左边缘向右拖动时内容跟随移动，
 * 拖过一定比例松手后内容滑出，并通知监听者关闭页面。
 */
public class SwipeBackLayout extends FrameLayout {

    /** 松手时超过此比例即滑出关闭 */
    private static final float SCROLL_THRESHOLD = 0.3f;

    /** 设置在 onPostCreate，滑出后由监听者关闭 */
    Activity activity;

    private View contentView;
    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    private int contentLeft;
    private float scrollPercent;

    /**
     * 滑动返回的监听
     */
    public interface SwipeListener {
        /** 拖动比例变化（0 为原位，1 为完全滑出） */
        void onScroll(float percent);

        /** 内容已完全滑出 */
        void onSwipeFinished();
    }

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // 只从左边缘开始拖动，边缘大小用 ViewDragHelper 的默认值
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.onInterceptTouchEvent(event);
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // 多指切换时 ViewDragHelper 可能越界，忽略本次事件
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 重新布局时保持拖动中的位置
        if (contentView != null && contentLeft != 0) {
            contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            boolean edge = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edge) {
                edgeTouched = true;
            }
            return child == contentView && edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return child == contentView ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            scrollPercent = getWidth() == 0 ? 0 : Math.abs((float) left / getWidth());
            invalidate();
            for (SwipeListener listener : listeners) {
                listener.onScroll(scrollPercent);
            }
            if (scrollPercent >= 1.0f) {
                for (SwipeListener listener : listeners) {
                    listener.onSwipeFinished();
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            edgeTouched = false;
            int left = (xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD)) ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
