/*
 * List row container that measures and lays out only its first child. The child is pinned to the
 * top or bottom of the row according to mGravity. When the list measures with an unspecified
 * height, the row takes a positive fixed layout height if one is set, or else the child's natural
 * height. Changing gravity or height in this way lets the row be a different size from its
 * content.
 */
package com.alipay.mobile.emotion.drag;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class DragSortItemView extends ViewGroup {

    /**
     * Only Gravity.TOP is tested, so any other value places the child against the bottom edge.
     */
    private int mGravity;

    public DragSortItemView(Context context) {
        super(context);
        mGravity = Gravity.TOP;
        // AbsListView.LayoutParams let the view act as a list row, with full width and wrapped
        // height by default.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT,
                                                     LayoutParams.WRAP_CONTENT));
    }

    public int getGravity() {
        return mGravity;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null) {
            if (mGravity == Gravity.TOP) {
                child.layout(0, 0, getMeasuredWidth(), child.getMeasuredHeight());
            } else {
                // For example, a row 120 tall with an 80-tall child places the child from 40 to
                // 120.
                child.layout(0, getMeasuredHeight() - child.getMeasuredHeight(), getMeasuredWidth(),
                             getMeasuredHeight());
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        View child = getChildAt(0);

        if (child == null) {

            // With no child, the row keeps the given width but has zero height.
            setMeasuredDimension(width, 0);

        } else {

            // The child is remeasured only when it has requested layout; otherwise its previous
            // size is reused. Its height is unbounded, so it reports its natural height.
            if (child.isLayoutRequested()) {
                measureChild(child, widthMeasureSpec,
                             MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }

            // In EXACTLY or AT_MOST mode the spec's size is kept. For example, if lp.height is
            // 100, the row is 100 tall even when the child is 60; with WRAP_CONTENT (-2) it uses
            // the child's height.
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp.height > 0) {
                    height = lp.height;
                } else {
                    height = child.getMeasuredHeight();
                }
            }

            setMeasuredDimension(width, height);
        }
    }

    /**
     * Does not request layout, so the new gravity takes effect only on the next layout pass.
     */
    public void setGravity(int gravity) {
        this.mGravity = gravity;
    }

}
