/*
 * Scroll view that lets its single child be dragged past the top or bottom edge and springs it
 * back on release. onLayout records the child's resting rectangle. On a down touch updateEdgeState
 * works out whether the scroll position is at an edge, and move events at an edge shift the child
 * by half the finger distance from that rest position. Release, or a touch outside the view's
 * height, animates the child back and clears the edge flags. setScrollable(false) makes the view
 * ignore every touch.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class KbElasticScrollView extends ScrollView {
    private boolean atBottom = false;
    private boolean atTop = false;
    private Rect contentRect = new Rect();
    /**
     * True while the child is displaced from contentRect; restoreContentPosition does nothing
     * unless it is set.
     */
    private boolean contentMoved = false;
    private View contentView;
    private boolean scrollable = true;
    /**
     * Y position the drag offset is measured from; it follows the finger while not at an edge, so
     * a stretch starts from zero where the edge was reached.
     */
    private float touchStartY;

    public KbElasticScrollView(Context context) {
        super(context);
    }

    public KbElasticScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * If the content fits within the view, both flags are set, and a drag in either direction
     * stretches the content.
     */
    private void updateEdgeState() {
        boolean z = true;
        this.atTop = getScrollY() == 0 || this.contentView.getHeight() < getHeight() + getScrollY();
        // Example: view 800 high, content 2000, scrollY 1200 gives 2000 <= 2000, so atBottom is
        // true, while atTop is false.
        if (this.contentView.getHeight() > getHeight() + getScrollY()) {
            z = false;
        }
        this.atBottom = z;
        if (this.contentView.getHeight() <= getHeight()) {
            this.atTop = true;
            this.atBottom = true;
        }
    }

    private void restoreContentPosition() {
        if (this.contentMoved) {
            // The animation slides from the displaced top back to the rest top over 300 ms, while
            // layout puts the child back at its recorded rectangle at once.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) this.contentView.getTop(), (float) this.contentRect.top);
            translateAnimation.setDuration(300);
            this.contentView.startAnimation(translateAnimation);
            this.contentView.layout(this.contentRect.left, this.contentRect.top, this.contentRect.right, this.contentRect.bottom);
            this.atBottom = false;
            this.atTop = false;
            this.contentMoved = false;
        }
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (!this.scrollable) {
            // Returning false without calling super means neither scrolling nor the children
            // receive the touch.
            return false;
        }
        if (this.contentView == null) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // A Y at or beyond either edge of the view counts as outside; such an event restores a
        // stretched child and is consumed without reaching the scroll logic.
        boolean z = (motionEvent.getY() < ((float) getHeight()) && motionEvent.getY() > 0.0f) ? false : true;
        if (z) {
            if (this.contentMoved) {
                restoreContentPosition();
            }
            return true;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateEdgeState();
                this.touchStartY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                restoreContentPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.atTop || this.atBottom) {
                    int y = (int) (motionEvent.getY() - this.touchStartY);
                    // Only pulls away from the edge count: downward at the top, upward at the
                    // bottom.
                    boolean z2 = (this.atTop && y > 0) || (this.atBottom && y < 0);
                    if (this.atBottom && this.atTop) {
                        z2 = true;
                    }
                    if (z2) {
                        // Content follows the finger at half the distance
                        int offset = (int) (((float) y) * 0.5f);
                        this.contentView.layout(this.contentRect.left, this.contentRect.top + offset, this.contentRect.right, this.contentRect.bottom + offset);
                        this.contentMoved = true;
                    }
                    // The event still reaches normal scroll handling after the child is moved; for
                    // a 120 px pull the child sits 60 px past its rest rectangle.
                    return super.dispatchTouchEvent(motionEvent);
                }
                // Not at an edge yet: the start point moves with the finger and the edges are
                // re-checked, so the stretch measures only the distance after an edge is reached.
                this.touchStartY = motionEvent.getY();
                updateEdgeState();
                break;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    protected void onFinishInflate() {
        // Only the first child is tracked; with no children contentView stays null and every touch
        // goes straight to ScrollView.
        View view = null;
        if (getChildCount() > 0) {
            view = getChildAt(0);
        }
        this.contentView = view;
    }

    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (this.contentView != null) {
            // The rest rectangle is refreshed after every layout; the move offsets and the
            // spring-back both use it.
            this.contentRect.set(this.contentView.getLeft(), this.contentView.getTop(), this.contentView.getRight(), this.contentView.getBottom());
        }
    }

    public void setScrollable(boolean z) {
        this.scrollable = z;
    }
}
