/*
 * Lays out visible children left to right and starts a new row when the next child would pass the
 * width from the measure spec. The measure pass computes every position and stores it in each
 * child's LayoutParams, and onLayout only reads those stored values back. That is why onMeasure
 * must run the row pass before layout. The row count and tallest row height can be read after a
 * measure pass.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    private int                     rows;
    private int                     rowHeight;

    /**
     * Written into every child's margins on each measure pass, so any margins set elsewhere are
     * overwritten.
     */
    private final int               horizontalSpacing = 20;
    private final int               verticalSpacing   = 20;

    public FlowLayout(final Context context) {
        super(context, null);
    }

    public FlowLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        // Params that fail this check are converted by
        // generateLayoutParams(ViewGroup.LayoutParams) when a child is added, so the casts to this
        // LayoutParams in measure and layout hold.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public final int getRowHeight() {
        return rowHeight;
    }

    public final int getRows() {
        return rows;
    }

    /**
     * Places the visible children in rows, each child centred vertically on its row's midline.
     */
    protected void measureChild(final int widthMeasureSpec, final int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int rowHeight = 0;
        int rowWidth = 0;
        int groupMeasuredWidth = 0;
        int currentY = 0;
        // Reset so that repeated measure passes do not add to the previous totals.
        this.rows = 0;
        this.rowHeight = 0;
        final int count = getChildCount();

        // Holds the current row's children until the row's final height is known, because vertical
        // centring needs the tallest child.
        final List<View> rowGroup = new ArrayList<View>();

        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            } else {
                // Calls the inherited ViewGroup.measureChild(View, int, int), not this
                // two-argument overload.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                layoutParams.leftMargin = horizontalSpacing;
                layoutParams.rightMargin = horizontalSpacing;
                layoutParams.topMargin = verticalSpacing;
                layoutParams.bottomMargin = verticalSpacing;//MARGIN参数就是用来设置子view之间的上下左右之间相隔的宽度
                int childMeasuredWidth = child.getMeasuredWidth() + layoutParams.leftMargin
                                         + layoutParams.rightMargin;
                int childMeasuredHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                // The width test includes both margins. If the spec width is 0, every child takes
                // a row of its own.
                if (childMeasuredWidth + rowWidth > widthSize) {
                    // 需要另起一行了
                    for (int j = 0 ; j < rowGroup.size(); j++){
                        View iv = rowGroup.get(j);
                        final LayoutParams rlp = (LayoutParams) iv.getLayoutParams();
                        rlp.rowHeight = rowHeight;
                        rlp.rowTop = currentY;
                        rlp.rowMidLine = rlp.rowTop + rlp.rowHeight / 2; // 获取行中线
                        rlp.top = rlp.rowMidLine - iv.getMeasuredHeight() / 2;
                        iv.setLayoutParams(rlp);
                    }
                    // The group is empty when the very first child already overflows, so no row is
                    // counted and currentY advances by 0.
                    if (!rowGroup.isEmpty()) {
                        this.rows++;
                        this.rowHeight = Math.max(this.rowHeight, rowHeight);
                    }
                    rowGroup.clear();
                    // Also takes the overflowing child's own width, so a child wider than the spec
                    // still widens the reported size.
                    groupMeasuredWidth = Math.max(groupMeasuredWidth, Math.max(rowWidth, childMeasuredWidth));
                    rowWidth = childMeasuredWidth; // reset for new line.
                    layoutParams.left = layoutParams.leftMargin;
                    child.setLayoutParams(layoutParams);

                    // Must run before rowHeight is reset, because the new row starts below the
                    // finished row's full height.
                    currentY += rowHeight;
                    rowHeight = childMeasuredHeight; // reset for new line.
                } else {
                    // 接着同行布局
                    if (rowWidth == 0) {
                        layoutParams.left = layoutParams.leftMargin;
                    } else {
                        // rowWidth already includes the previous child's right margin. For widths
                        // 100 and 60, the first child sits at 20, rowWidth becomes 140, and the
                        // second child sits at 140, leaving a 20 px gap.
                        layoutParams.left = rowWidth;
                    }
                    child.setLayoutParams(layoutParams);
                    rowWidth += childMeasuredWidth;
                    rowHeight = Math.max(rowHeight, childMeasuredHeight);
                }

                rowGroup.add(child);
            }

        }

        // Lay out the last row
        if (!rowGroup.isEmpty()) {
            for (int z = 0 ; z < rowGroup.size() ; z++) {
                View iv = rowGroup.get(z);
                final LayoutParams rlp = (LayoutParams) iv.getLayoutParams();
                rlp.rowHeight = rowHeight;
                rlp.rowTop = currentY;
                rlp.rowMidLine = rlp.rowTop + rlp.rowHeight / 2;
                rlp.top = rlp.rowMidLine - iv.getMeasuredHeight() / 2;
                iv.setLayoutParams(rlp);
            }
            groupMeasuredWidth = Math.max(groupMeasuredWidth, rowWidth);
            currentY += rowHeight;
            this.rows++;
            this.rowHeight = Math.max(this.rowHeight, rowHeight);
        }

        // Report our final dimensions.
        if (widthMode == MeasureSpec.EXACTLY) groupMeasuredWidth = widthSize;
        if (heightMode == MeasureSpec.EXACTLY) currentY = heightSize;
        setMeasuredDimension(groupMeasuredWidth, currentY);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r,
                            final int b) {
        final int count = getChildCount();
        int childLeft = 0;
        int childTop = 0;

        // Positions come wholly from the measure pass; the l, t, r and b bounds are not read.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            childLeft = lp.left;
            childTop = lp.top;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop
                                                                                    + child.getMeasuredHeight());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The size set by super is replaced by setMeasuredDimension at the end of the row pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Where a child sits: its left and top in this layout, and the top, height and middle line of
     * its row.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Package-private and filled in by the measure pass; onLayout reads only left and top.
         */
        int left;
        int top;
        int rowTop;
        int rowHeight;
        int rowMidLine;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
