package com.alipay.mobile.beehive.photo.view;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

final class PullBackDragCallback extends ViewDragHelper.Callback {
    final PullBackLayout layout;
    private PullBackDragCallback(PullBackLayout pullBackLayout) {
        layout = pullBackLayout;
    }

    PullBackDragCallback(PullBackLayout pullBackLayout, byte b) {
        this(pullBackLayout);
    }

    // 在用户拖动之前被触发。
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // With no callback every child may be captured.
        boolean shouldTryCapture = true;
        // 有callback时由callback决定是否捕获
        if (layout.callback != null) {
            shouldTryCapture = layout.callback.tryCaptureView(child, pointerId);
        }
        return shouldTryCapture;
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Non-zero drag ranges let the drag helper treat both axes as draggable.
        return layout.getWidth();
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        return layout.getHeight();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int proposedLeft, int dx) {
        int resultLeft;
        // The horizontal offset is limited to half the width each way. Example: width 1080 allows
        // -540 to 540.
        if (proposedLeft < 0) {
            resultLeft = Math.max(-layout.getWidth() / 2, proposedLeft);
        } else {
            resultLeft = Math.min(layout.getWidth() / 2, proposedLeft);
        }
        return resultLeft;
    }

    // 这里我们只允许往下移动
    @Override
    public final int clampViewPositionVertical(View child, int proposedTop, int dy) {
        return Math.max(0, proposedTop);
    }

    /**
     * 当View被捕获开始拖动的时候
     * @param capturedChild  被拖动的View
     * @param activePointerId  被拖动的手指的id
     */
    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        if (layout.callback != null) {
            layout.callback.onPullStart();
        }
    }

    /**
     * 在拖动的位置发生变化之后
     * @param changedView  拖动真正在改变的View
     * @param left                拖动View移动到的最新的left位置
     * @param top                拖动View移动到的最新的top位置
     * @param dx                    The amount of horizontal movement
     * @param dy                    The amount of vertical movement
     */
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        if (layout.callback != null) {
            // Reports progress as a fraction of the height. Example: top 600 of height 1800 gives
            // 0.333.
            layout.callback.onPull((float) top / (float) layout.getHeight());
        }
    }

    /**
     * 松手后，超过阈值则完成下拉，否则回到原位
     * @param releasedChild The captured child view now being released
     * @param xvel             X velocity of the pointer as it left the screen in pixels per second.
     * @param yvel             Y velocity of the pointer as it left the screen in pixels per second.
     */
    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {

        int dismissedYPosition;
        // A fast downward release halves the distance needed. Example: height 1800 needs 300
        // instead of 600.
        if (yvel > layout.minimumFlingVelocity) {
            dismissedYPosition = layout.getHeight() / 6;
        } else {
            dismissedYPosition = layout.getHeight() / 3;
        }
        // Only a top strictly past the threshold completes the pull. On completion the view is
        // left where it was released.
        if (releasedChild.getTop() > dismissedYPosition) {
            if (layout.callback != null) {
                layout.callback.onPullComplete();
            }
        } else {
            if (layout.callback != null) {
                layout.callback.onPullCancel();
            }
            // 回到原位并重绘
            layout.dragger.settleCapturedViewAt(0, 0);
            layout.invalidate();
        }
    }
}
