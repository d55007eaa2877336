/*
 * Arranges child views in rows that wrap to the next line when the available width runs out. All
 * placement work happens while measuring: each visible child gets fixed margins, and its left and
 * top offsets are stored in its own LayoutParams. onLayout then only reads those stored offsets,
 * so it depends on a measure pass having run first. The row count and tallest row height from the
 * last measure stay available through the getters.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class FlowLayout extends ViewGroup {
    private final int horizontalSpacing = 20;
    private final int verticalSpacing = 20;
    /**
     * Number of non-empty rows found by the last measure pass.
     */
    private int rows;
    /**
     * Height, margins included, of the tallest row from the last measure pass.
     */
    private int rowHeight;

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(-2, -2);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new LayoutParams(layoutParams);
    }

    /**
     * Only meaningful after a measure pass, since it is reset and recomputed each time this view
     * is measured.
     */
    public final int getRowHeight() {
        return this.rowHeight;
    }

    public final int getRows() {
        return this.rows;
    }

    /**
     * Overloads the framework's per-child measureChild and walks the children in index order,
     * filling rows from left to right. When a child does not fit, the pending row is given its
     * vertical positions and a new row begins with that child.
     */
    protected void measureChild(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int maxWidth = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        this.rows = 0;
        this.rowHeight = 0;
        int childCount = getChildCount();
        ArrayList<View> arrayList = new ArrayList<>();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // A value of 8 is View.GONE, so gone children take no space and keep whatever
            // positions they had before.
            if (childAt.getVisibility() != 8) {
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
                // Every visible child's margins are overwritten with 20 on each side, so margins
                // set elsewhere have no effect.
                layoutParams.leftMargin = 20;
                layoutParams.rightMargin = 20;
                layoutParams.topMargin = 20;
                layoutParams.bottomMargin = 20;
                int measuredWidth = childAt.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                int measuredHeight = childAt.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                // With an unspecified width the size can be 0, which sends every child into this
                // branch and onto its own row.
                if (lineWidth + measuredWidth > size) {
                    // The child does not fit: position the finished row and start a new one
                    for (int i = 0; i < arrayList.size(); i++) {
                        View view2 = arrayList.get(i);
                        LayoutParams layoutParams2 = (LayoutParams) view2.getLayoutParams();
                        layoutParams2.rowHeight = lineHeight;
                        layoutParams2.rowTop = totalHeight;
                        layoutParams2.rowMidLine = layoutParams2.rowTop + (layoutParams2.rowHeight / 2);
                        layoutParams2.top = layoutParams2.rowMidLine - (view2.getMeasuredHeight() / 2);
                        view2.setLayoutParams(layoutParams2);
                    }
                    // A child that is too wide reaches this branch with an empty row list, so no
                    // empty row is counted.
                    if (!arrayList.isEmpty()) {
                        this.rows++;
                        this.rowHeight = Math.max(this.rowHeight, lineHeight);
                    }
                    arrayList.clear();
                    // The overflowing child's width is included because it may be wider than every
                    // earlier row.
                    maxWidth = Math.max(maxWidth, Math.max(lineWidth, measuredWidth));
                    layoutParams.left = layoutParams.leftMargin;
                    childAt.setLayoutParams(layoutParams);
                    totalHeight += lineHeight;
                    lineHeight = measuredHeight;
                    lineWidth = measuredWidth;
                } else {
                    // Example with a width of 400 and children 100 and 50 wide: the first gets
                    // left 20 and the line width becomes 140, and the second gets left 140 and the
                    // line width becomes 230.
                    layoutParams.left = lineWidth == 0 ? layoutParams.leftMargin : lineWidth;
                    childAt.setLayoutParams(layoutParams);
                    lineHeight = Math.max(lineHeight, measuredHeight);
                    lineWidth += measuredWidth;
                }
                arrayList.add(childAt);
            }
        }
        // Position the views of the last row
        for (int i = 0; i < arrayList.size(); i++) {
            View view3 = arrayList.get(i);
            LayoutParams layoutParams3 = (LayoutParams) view3.getLayoutParams();
            layoutParams3.rowHeight = lineHeight;
            layoutParams3.rowTop = totalHeight;
            layoutParams3.rowMidLine = layoutParams3.rowTop + (layoutParams3.rowHeight / 2);
            // Centers the child in its row. With a row height of 80 at rowTop 0, the midline is
            // 40, so a 20-pixel-tall child gets top 30.
            layoutParams3.top = layoutParams3.rowMidLine - (view3.getMeasuredHeight() / 2);
            view3.setLayoutParams(layoutParams3);
        }
        if (!arrayList.isEmpty()) {
            this.rows++;
            this.rowHeight = Math.max(this.rowHeight, lineHeight);
        }
        maxWidth = Math.max(maxWidth, lineWidth);
        totalHeight += lineHeight;
        // 1073741824 is MeasureSpec.EXACTLY, and in that mode the parent's size replaces the
        // computed content size.
        if (mode == 1073741824) {
            maxWidth = size;
        }
        if (mode2 == 1073741824) {
            totalHeight = heightSize;
        }
        setMeasuredDimension(maxWidth, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
            childAt.layout(layoutParams.left, layoutParams.top, layoutParams.left + childAt.getMeasuredWidth(), layoutParams.top + childAt.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so that a measured size is already set before the flow pass below replaces
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(widthMeasureSpec, heightMeasureSpec);
    }

    public FlowLayout(Context context) {
        super(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int height;
        /**
         * Horizontal offset inside the parent, written during measuring and read by onLayout.
         */
        public int left;
        public int rowHeight;
        /**
         * Vertical center of the child's row, equal to rowTop plus half of rowHeight.
         */
        public int rowMidLine;
        public int rowTop;
        /**
         * Vertical offset that centers the child on rowMidLine.
         */
        public int top;
        public int width;

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
            super(layoutParams);
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
        }
    }
}
